package resources;

import com.garsavex.parentapp.R;

/** The smart reading layouts its data-binding mapper binds, as the app's R gives them. */
public final class BindingIds {
    private BindingIds() {
    }

    public static final int activity_smart_reading_layout = R.layout.activity_smart_reading_layout;
    public static final int fragment_activity_details = R.layout.fragment_activity_details;
    public static final int fragment_audio_recorder = R.layout.fragment_audio_recorder;
    public static final int fragment_h5_p_web_view = R.layout.fragment_h5_p_web_view;
    public static final int fragment_reward_smart_reading = R.layout.fragment_reward_smart_reading;
    public static final int fragment_smart_web_view = R.layout.fragment_smart_web_view;
    public static final int fragment_stories = R.layout.fragment_stories;
    public static final int fragment_stories_detail = R.layout.fragment_stories_detail;
    public static final int fragment_uploaded_image_viewer = R.layout.fragment_uploaded_image_viewer;
    public static final int layout_activities_card_item = R.layout.layout_activities_card_item;
    public static final int layout_activities_item = R.layout.layout_activities_item;
    public static final int layout_attachment_item = R.layout.layout_attachment_item;
    public static final int layout_audio_item = R.layout.layout_audio_item;
    public static final int layout_common_attachment_layout = R.layout.layout_common_attachment_layout;
    public static final int layout_stories_item = R.layout.layout_stories_item;
    public static final int layout_upload_progress = R.layout.layout_upload_progress;
    public static final int layout_uploaded_image_item = R.layout.layout_uploaded_image_item;
}
