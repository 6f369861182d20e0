package resources;

import com.garsavex.parentapp.R;

/** The layout ids the data-binding mappers and screens name, as the app's R gives them. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int activity_aristotle_container = R.layout.activity_aristotle_container;
    public static final int activity_home_work_container = R.layout.activity_home_work_container;
    public static final int bottom_sheet_dialog_choose_play_activity = R.layout.bottom_sheet_dialog_choose_play_activity;
    public static final int bottom_sheet_gift_xps = R.layout.bottom_sheet_gift_xps;
    public static final int error_screen_layout = R.layout.error_screen_layout;
    public static final int footer_quiz_options = R.layout.footer_quiz_options;
    public static final int fragment_corrected_homework = R.layout.fragment_corrected_homework;
    public static final int fragment_h5p_homework_webview = R.layout.fragment_h5p_homework_webview;
    public static final int fragment_home_work_l3 = R.layout.fragment_home_work_l3;
    public static final int fragment_home_work_repo_common = R.layout.fragment_home_work_repo_common;
    public static final int fragment_hw_quiz_list = R.layout.fragment_hw_quiz_list;
    public static final int fragment_hw_unit_selection = R.layout.fragment_hw_unit_selection;
    public static final int fragment_quiz_question = R.layout.fragment_quiz_question;
    public static final int fragment_quiz_summary = R.layout.fragment_quiz_summary;
    public static final int fragment_submit_homework = R.layout.fragment_submit_homework;
    public static final int fragment_today_home_work = R.layout.fragment_today_home_work;
    public static final int fragment_xps_celebration = R.layout.fragment_xps_celebration;
    public static final int item_corrected_hw_photos = R.layout.item_corrected_hw_photos;
    public static final int item_layout_pdf_solution = R.layout.item_layout_pdf_solution;
    public static final int item_quiz_header_summary = R.layout.item_quiz_header_summary;
    public static final int item_quiz_option_summary = R.layout.item_quiz_option_summary;
    public static final int item_quiz_options = R.layout.item_quiz_options;
    public static final int item_quiz_summary = R.layout.item_quiz_summary;
    public static final int layout_attachement_type = R.layout.layout_attachement_type;
    public static final int layout_day_plan_detail = R.layout.layout_day_plan_detail;
    public static final int layout_full_progress = R.layout.layout_full_progress;
    public static final int layout_homework_activity = R.layout.layout_homework_activity;
    public static final int layout_homework_detail_list_item = R.layout.layout_homework_detail_list_item;
    public static final int layout_homework_list_item = R.layout.layout_homework_list_item;
    public static final int layout_hw_day_list = R.layout.layout_hw_day_list;
    public static final int layout_no_data = R.layout.layout_no_data;
    public static final int layout_no_data_kids = R.layout.layout_no_data_kids;
    public static final int layout_no_images = R.layout.layout_no_images;
    public static final int layout_pdf_homework = R.layout.layout_pdf_homework;
    public static final int layout_pdf_sol_list_dialog = R.layout.layout_pdf_sol_list_dialog;
    public static final int layout_subject_cards = R.layout.layout_subject_cards;
    public static final int layout_take_photo_dialog = R.layout.layout_take_photo_dialog;
    public static final int layout_today_homework_list_item = R.layout.layout_today_homework_list_item;
    public static final int layout_uploaded_homework = R.layout.layout_uploaded_homework;
    public static final int layout_uploaded_response = R.layout.layout_uploaded_response;
    public static final int layout_video_homework = R.layout.layout_video_homework;
    public static final int layout_view_homework = R.layout.layout_view_homework;
    public static final int layout_xps_celebration = R.layout.layout_xps_celebration;
    public static final int list_item_hw_quiz = R.layout.list_item_hw_quiz;
    public static final int list_item_hw_quiz_day_plan = R.layout.list_item_hw_quiz_day_plan;
    public static final int list_item_play_homework = R.layout.list_item_play_homework;
    public static final int list_item_quiz = R.layout.list_item_quiz;
    public static final int list_item_quiz_subject = R.layout.list_item_quiz_subject;
    public static final int list_item_subject = R.layout.list_item_subject;
    public static final int list_item_subject_v2 = R.layout.list_item_subject_v2;
    public static final int list_item_unit_shell = R.layout.list_item_unit_shell;
    public static final int list_items_subject_cards = R.layout.list_items_subject_cards;
}
