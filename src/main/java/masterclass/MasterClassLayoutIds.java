package masterclass;

import com.garsavex.parentapp.R;

/**
 * The master-class module's layouts, under the names its mapper and screens use.
 */
public final class MasterClassLayoutIds {
    public static final int activity_master_class_container = R.layout.activity_master_class_container;
    public static final int activityMasterClassContainer = R.layout.activity_master_class_container;
    public static final int activity_master_class_exo_player = R.layout.activity_master_class_exo_player;
    public static final int activity_master_class_youtube = R.layout.activity_master_class_youtube;
    public static final int fragment_master_class_about = R.layout.fragment_master_class_about;
    public static final int fragment_master_class_completed = R.layout.fragment_master_class_completed;
    public static final int fragment_master_class_detail = R.layout.fragment_master_class_detail;
    public static final int fragment_master_class_home = R.layout.fragment_master_class_home;
    public static final int fragment_master_class_lessons = R.layout.fragment_master_class_lessons;
    public static final int fragment_master_class_webview = R.layout.fragment_master_class_webview;
    public static final int layout_course_detail_trailer_title = R.layout.layout_course_detail_trailer_title;
    public static final int layout_master_class_card_item = R.layout.layout_master_class_card_item;
    public static final int layout_master_class_completed_item = R.layout.layout_master_class_completed_item;
    public static final int list_item_lesson = R.layout.list_item_lesson;
    public static final int list_item_lesson_section = R.layout.list_item_lesson_section;
    public static final int list_item_reward_certificate = R.layout.list_item_reward_certificate;
    public static final int list_item_reward_special = R.layout.list_item_reward_special;
    public static final int list_item_reward_xps = R.layout.list_item_reward_xps;
    public static final int list_item_what_you_will_get = R.layout.list_item_what_you_will_get;
    public static final int list_item_what_you_will_learn = R.layout.list_item_what_you_will_learn;
    public static final int youtubeCustomUi = R.layout.youtube_custom_ui;

    private MasterClassLayoutIds() {
    }
}
