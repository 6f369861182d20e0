/*
 * Gives the canary module's layout resource ids as constants, each equal to the matching R.layout
 * id. The class has no state and cannot be instantiated.
 */
package ui;

import com.garsavex.parentapp.R;

/**
 * The canary module's data-binding layouts, under the names its mapper and container use.
 */
public final class BindingConstants {
    public static final int activity_canary_container = R.layout.activity_canary_container;
    /**
     * Same id as activity_canary_container, under a second spelling for callers that use
     * camelCase.
     */
    public static final int activityCanaryContainer = R.layout.activity_canary_container;
    public static final int activity_canary_exo_player = R.layout.activity_canary_exo_player;
    public static final int activity_canary_you_tube_player = R.layout.activity_canary_you_tube_player;
    public static final int fragment_canary_articulate = R.layout.fragment_canary_articulate;
    public static final int fragment_today_activity = R.layout.fragment_today_activity;
    public static final int fragment_unit_selection = R.layout.fragment_unit_selection;
    public static final int layout_card_goto_library = R.layout.layout_card_goto_library;
    public static final int layout_card_ir = R.layout.layout_card_ir;
    public static final int layout_card_story = R.layout.layout_card_story;
    public static final int layout_card_transparent = R.layout.layout_card_transparent;
    public static final int repository_no_data_layout = R.layout.repository_no_data_layout;

    /**
     * Private so the class is used only for its constants.
     */
    private BindingConstants() {
    }
}
