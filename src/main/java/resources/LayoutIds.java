package resources;

import com.garsavex.parentapp.R;

/** The layout ids the data-binding mappers and screens name, as the app's R gives them. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int activity_container = R.layout.activity_container;
    public static final int activity_maintenance = R.layout.activity_maintenance;
    public static final int activity_qrscanner_video_player = R.layout.activity_qrscanner_video_player;
    public static final int activity_resource_handling = R.layout.activity_resource_handling;
    public static final int activity_show_pdfresource = R.layout.activity_show_pdfresource;
    public static final int aristotle_pop_up_layout = R.layout.aristotle_pop_up_layout;
    public static final int common_feedback_dialog_frag = R.layout.common_feedback_dialog_frag;
    public static final int dialog_lead_custom_message = R.layout.dialog_lead_custom_message;
    public static final int fragment_audio_exo_player = R.layout.fragment_audio_exo_player;
    public static final int fragment_common_exo_player = R.layout.fragment_common_exo_player;
    public static final int fragment_exo_player = R.layout.fragment_exo_player;
    public static final int fragment_q_r_exo_player = R.layout.fragment_q_r_exo_player;
    public static final int fragment_web_view = R.layout.fragment_web_view;
    public static final int layout_animation_answer_result = R.layout.layout_animation_answer_result;
    public static final int layout_landscape_xps_completion = R.layout.layout_landscape_xps_completion;
    public static final int layout_oh_snap = R.layout.layout_oh_snap;
    public static final int layout_parallax_rest = R.layout.layout_parallax_rest;
    public static final int layout_parallax_today = R.layout.layout_parallax_today;
    public static final int layout_thanks_for_the_feedback = R.layout.layout_thanks_for_the_feedback;
    public static final int layout_we_are_waiting = R.layout.layout_we_are_waiting;
    public static final int layout_xps_completion = R.layout.layout_xps_completion;
    public static final int locked_message_layout = R.layout.locked_message_layout;
    public static final int overlay_layout = R.layout.overlay_layout;
    public static final int pp_referral_layout = R.layout.pp_referral_layout;
    public static final int referral_parent_feed_dialog = R.layout.referral_parent_feed_dialog;
    public static final int video_feedback_dialog_frag = R.layout.video_feedback_dialog_frag;
    public static final int video_feedback_dialog_response_list_item = R.layout.video_feedback_dialog_response_list_item;
}
