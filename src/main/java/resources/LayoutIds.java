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
    public static final int activity_smart_practice_container = R.layout.activity_smart_practice_container;
    public static final int aristotle_pop_up_layout = R.layout.aristotle_pop_up_layout;
    public static final int common_feedback_dialog_frag = R.layout.common_feedback_dialog_frag;
    public static final int dialog_lead_custom_message = R.layout.dialog_lead_custom_message;
    public static final int frag_articulate_show_solution = R.layout.frag_articulate_show_solution;
    public static final int fragment_articulate_question = R.layout.fragment_articulate_question;
    public static final int fragment_audio_exo_player = R.layout.fragment_audio_exo_player;
    public static final int fragment_common_exo_player = R.layout.fragment_common_exo_player;
    public static final int fragment_exo_player = R.layout.fragment_exo_player;
    public static final int fragment_h5p_question = R.layout.fragment_h5p_question;
    public static final int fragment_objective_question = R.layout.fragment_objective_question;
    public static final int fragment_q_r_exo_player = R.layout.fragment_q_r_exo_player;
    public static final int fragment_question_container = R.layout.fragment_question_container;
    public static final int fragment_question_list = R.layout.fragment_question_list;
    public static final int fragment_subjective_question = R.layout.fragment_subjective_question;
    public static final int fragment_unit_list = R.layout.fragment_unit_list;
    public static final int fragment_web_view = R.layout.fragment_web_view;
    public static final int item_option_grid = R.layout.item_option_grid;
    public static final int item_option_linear = R.layout.item_option_linear;
    public static final int item_part_name = R.layout.item_part_name;
    public static final int item_question_number = R.layout.item_question_number;
    public static final int item_question_number_nav = R.layout.item_question_number_nav;
    public static final int layout_animation_answer_result = R.layout.layout_animation_answer_result;
    public static final int layout_ask_doubt = R.layout.layout_ask_doubt;
    public static final int layout_info_already_attempted = R.layout.layout_info_already_attempted;
    public static final int layout_landscape_xps_completion = R.layout.layout_landscape_xps_completion;
    public static final int layout_oh_snap = R.layout.layout_oh_snap;
    public static final int layout_parallax_rest = R.layout.layout_parallax_rest;
    public static final int layout_parallax_today = R.layout.layout_parallax_today;
    public static final int layout_question_container = R.layout.layout_question_container;
    public static final int layout_question_list = R.layout.layout_question_list;
    public static final int layout_scenario = R.layout.layout_scenario;
    public static final int layout_solution_sheet = R.layout.layout_solution_sheet;
    public static final int layout_thanks_for_the_feedback = R.layout.layout_thanks_for_the_feedback;
    public static final int layout_we_are_waiting = R.layout.layout_we_are_waiting;
    public static final int layout_xps_completion = R.layout.layout_xps_completion;
    public static final int list_item_part = R.layout.list_item_part;
    public static final int list_item_question_grid = R.layout.list_item_question_grid;
    public static final int list_item_question_grid_articulate = R.layout.list_item_question_grid_articulate;
    public static final int list_item_subject_sp = R.layout.list_item_subject_sp;
    public static final int list_item_unit_list = R.layout.list_item_unit_list;
    public static final int locked_message_layout = R.layout.locked_message_layout;
    public static final int overlay_layout = R.layout.overlay_layout;
    public static final int pp_referral_layout = R.layout.pp_referral_layout;
    public static final int referral_parent_feed_dialog = R.layout.referral_parent_feed_dialog;
    public static final int video_feedback_dialog_frag = R.layout.video_feedback_dialog_frag;
    public static final int video_feedback_dialog_response_list_item = R.layout.video_feedback_dialog_response_list_item;
}
