package fo;

import com.garsavex.parentapp.R;

/** The parent-onboarding layouts, under the names its data-binding mapper uses. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int activity_parent_on_boarding_container = R.layout.activity_parent_on_boarding_container;
    public static final int dialog_fragment_vc_feedback = R.layout.dialog_fragment_vc_feedback;
    public static final int exo_player_controls_scenario_cards = R.layout.exo_player_controls_scenario_cards;
    public static final int fragment_choose_child_profile = R.layout.fragment_choose_child_profile;
    public static final int fragment_scenario_cards_exo_player = R.layout.fragment_scenario_cards_exo_player;
    public static final int fragment_value_calculation = R.layout.fragment_value_calculation;
    public static final int fragment_value_proposition = R.layout.fragment_value_proposition;
    public static final int fragment_welcome_page = R.layout.fragment_welcome_page;
    public static final int item_share_card = R.layout.item_share_card;
    public static final int item_vc_card = R.layout.item_vc_card;
    public static final int item_vc_nav = R.layout.item_vc_nav;
    public static final int item_vp = R.layout.item_vp;
    public static final int list_item_choose_child_profile = R.layout.list_item_choose_child_profile;
    public static final int list_item_video_language = R.layout.list_item_video_language;
}
