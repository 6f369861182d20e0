/*
 * Maps the layout resource ids and view tags of seventeen layouts to their generated binding
 * classes. A static block fills a SparseIntArray that takes each BindingIds layout id to a slot
 * from 1 to 17. getDataBinder turns the layout id into a slot, requires the root view to carry a
 * tag, and builds that slot's binding only when the tag equals its "layout/<name>_0" string.
 * getLayoutId works the other way, turning a tag into a layout id through the TagLookup map.
 * collectDependencies names five further mappers for the runtime to consult, and unknown layouts
 * get null or 0.
 */
package com.garsavex.parentapp.smartreading.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import resources.BindingIds;

import bindings.ActivitySmartReadingLayoutBinding;
import bindings.FragmentActivityDetailsBinding;
import bindings.FragmentAudioRecorderBinding;
import bindings.FragmentH5PWebViewBinding;
import bindings.FragmentRewardSmartReadingBinding;
import bindings.FragmentSmartWebViewBinding;
import bindings.FragmentStoriesBinding;
import bindings.FragmentStoriesDetailBinding;
import bindings.FragmentUploadedImageViewerBinding;
import bindings.LayoutActivitiesCardItemBinding;
import bindings.LayoutActivitiesItemBinding;
import bindings.LayoutAttachmentItemBinding;
import bindings.LayoutAudioItemBinding;
import bindings.LayoutCommonAttachmentLayoutBinding;
import bindings.LayoutStoriesItemBinding;
import bindings.LayoutUploadProgressBinding;
import bindings.LayoutUploadedImageItemBinding;

/**
 * Has no instance state; both lookup tables are static and are built once per class load, so every
 * instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The slot of each layout, put for it in the static block below; the switch matches on these.
     */
    private static final int LAYOUT_ACTIVITYSMARTREADINGLAYOUT = 1;

    /**
     * Slots run from 1 to 17 without gaps, and each must stay above 0, because getDataBinder reads
     * a slot of 0 as a layout this mapper does not handle.
     */
    private static final int LAYOUT_FRAGMENTACTIVITYDETAILS = 2;

    private static final int LAYOUT_FRAGMENTAUDIORECORDER = 3;

    private static final int LAYOUT_FRAGMENTH5PWEBVIEW = 4;

    private static final int LAYOUT_FRAGMENTREWARDSMARTREADING = 5;

    private static final int LAYOUT_FRAGMENTSMARTWEBVIEW = 6;

    private static final int LAYOUT_FRAGMENTSTORIES = 7;

    private static final int LAYOUT_FRAGMENTSTORIESDETAIL = 8;

    private static final int LAYOUT_FRAGMENTUPLOADEDIMAGEVIEWER = 9;

    private static final int LAYOUT_LAYOUTACTIVITIESCARDITEM = 10;

    private static final int LAYOUT_LAYOUTACTIVITIESITEM = 11;

    private static final int LAYOUT_LAYOUTATTACHMENTITEM = 12;

    private static final int LAYOUT_LAYOUTAUDIOITEM = 13;

    private static final int LAYOUT_LAYOUTCOMMONATTACHMENTLAYOUT = 14;

    private static final int LAYOUT_LAYOUTSTORIESITEM = 15;

    private static final int LAYOUT_LAYOUTUPLOADPROGRESS = 16;

    /**
     * 17 is the highest slot, and it matches the capacity given to both lookup tables.
     */
    private static final int LAYOUT_LAYOUTUPLOADEDIMAGEITEM = 17;

    // Maps a layout resource id to its slot in getDataBinder's switch.
    private static final SparseIntArray layoutIdsBySlot;

    static {
        // The capacity of 17 matches the number of put calls below; SparseIntArray grows on its
        // own if more layouts are added.
        layoutIdsBySlot = new SparseIntArray(17);
        // Each key is a layout id and each value a slot; if two layouts had the same id, the later
        // put would overwrite the earlier one.
        layoutIdsBySlot.put(BindingIds.activity_smart_reading_layout, LAYOUT_ACTIVITYSMARTREADINGLAYOUT);
        layoutIdsBySlot.put(BindingIds.fragment_activity_details, LAYOUT_FRAGMENTACTIVITYDETAILS);
        layoutIdsBySlot.put(BindingIds.fragment_audio_recorder, LAYOUT_FRAGMENTAUDIORECORDER);
        layoutIdsBySlot.put(BindingIds.fragment_h5_p_web_view, LAYOUT_FRAGMENTH5PWEBVIEW);
        layoutIdsBySlot.put(BindingIds.fragment_reward_smart_reading, LAYOUT_FRAGMENTREWARDSMARTREADING);
        layoutIdsBySlot.put(BindingIds.fragment_smart_web_view, LAYOUT_FRAGMENTSMARTWEBVIEW);
        layoutIdsBySlot.put(BindingIds.fragment_stories, LAYOUT_FRAGMENTSTORIES);
        layoutIdsBySlot.put(BindingIds.fragment_stories_detail, LAYOUT_FRAGMENTSTORIESDETAIL);
        layoutIdsBySlot.put(BindingIds.fragment_uploaded_image_viewer, LAYOUT_FRAGMENTUPLOADEDIMAGEVIEWER);
        layoutIdsBySlot.put(BindingIds.layout_activities_card_item, LAYOUT_LAYOUTACTIVITIESCARDITEM);
        layoutIdsBySlot.put(BindingIds.layout_activities_item, LAYOUT_LAYOUTACTIVITIESITEM);
        layoutIdsBySlot.put(BindingIds.layout_attachment_item, LAYOUT_LAYOUTATTACHMENTITEM);
        layoutIdsBySlot.put(BindingIds.layout_audio_item, LAYOUT_LAYOUTAUDIOITEM);
        layoutIdsBySlot.put(BindingIds.layout_common_attachment_layout, LAYOUT_LAYOUTCOMMONATTACHMENTLAYOUT);
        layoutIdsBySlot.put(BindingIds.layout_stories_item, LAYOUT_LAYOUTSTORIESITEM);
        layoutIdsBySlot.put(BindingIds.layout_upload_progress, LAYOUT_LAYOUTUPLOADPROGRESS);
        layoutIdsBySlot.put(BindingIds.layout_uploaded_image_item, LAYOUT_LAYOUTUPLOADEDIMAGEITEM);
    }

    /**
     * Builds a new list on every call, holding the library's base adapters mapper plus four
     * mappers from other packages of this app; the capacity of 5 matches the five adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.garsavex.parentapp.aristotle.ui.DataBinderMapperImpl());
        result.add(new com.garsavex.parentapp.base.data.DataBinderMapperImpl());
        result.add(new com.garsavex.parentapp.base.ui.DataBinderMapperImpl());
        result.add(new com.garsavex.parentapp.smartreading.data.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves the binding for a layout with a single root view. For example,
     * BindingIds.fragment_stories gives slot 7, so the tag must equal "layout/fragment_stories_0"
     * and a FragmentStoriesBinding is returned. A layout id that is not in the table gives slot 0,
     * and the method returns null without reading the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, which is why slots start at 1 and the
        // check below tests for a value above 0.
        int localizedLayoutId = layoutIdsBySlot.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only for layouts this mapper knows; a null tag throws
            // RuntimeException before any binding is built.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares the tag with equals against a string literal, so a non-String
            // tag, or a tag with a suffix other than _0, reaches that case's
            // IllegalArgumentException.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYSMARTREADINGLAYOUT: {
                    // The literal comes first in the equals call, and tag is already known to be
                    // non-null here, so the comparison itself cannot throw.
                    if("layout/activity_smart_reading_layout_0".equals(tag)) {
                        return new ActivitySmartReadingLayoutBinding(bindingComponent, view);
                    }
                    // The message includes the tag that was received, so a mismatch between a
                    // layout and its binding shows the actual value in the stack trace.
                    throw new IllegalArgumentException("The tag for activity_smart_reading_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTACTIVITYDETAILS: {
                    if("layout/fragment_activity_details_0".equals(tag)) {
                        return new FragmentActivityDetailsBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_activity_details is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTAUDIORECORDER: {
                    if("layout/fragment_audio_recorder_0".equals(tag)) {
                        return new FragmentAudioRecorderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_audio_recorder is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTH5PWEBVIEW: {
                    if("layout/fragment_h5_p_web_view_0".equals(tag)) {
                        return new FragmentH5PWebViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_h5_p_web_view is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTREWARDSMARTREADING: {
                    if("layout/fragment_reward_smart_reading_0".equals(tag)) {
                        return new FragmentRewardSmartReadingBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_reward_smart_reading is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSMARTWEBVIEW: {
                    if("layout/fragment_smart_web_view_0".equals(tag)) {
                        return new FragmentSmartWebViewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_smart_web_view is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTORIES: {
                    if("layout/fragment_stories_0".equals(tag)) {
                        return new FragmentStoriesBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_stories is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSTORIESDETAIL: {
                    if("layout/fragment_stories_detail_0".equals(tag)) {
                        return new FragmentStoriesDetailBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_stories_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTUPLOADEDIMAGEVIEWER: {
                    if("layout/fragment_uploaded_image_viewer_0".equals(tag)) {
                        return new FragmentUploadedImageViewerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_uploaded_image_viewer is invalid. Received: " + tag);
                }
                // The item layouts, from slot 10 onward, go through the same tag check as the
                // activity and fragment layouts above.
                case  LAYOUT_LAYOUTACTIVITIESCARDITEM: {
                    if("layout/layout_activities_card_item_0".equals(tag)) {
                        return new LayoutActivitiesCardItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_activities_card_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTACTIVITIESITEM: {
                    if("layout/layout_activities_item_0".equals(tag)) {
                        return new LayoutActivitiesItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_activities_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTATTACHMENTITEM: {
                    if("layout/layout_attachment_item_0".equals(tag)) {
                        return new LayoutAttachmentItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_attachment_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTAUDIOITEM: {
                    if("layout/layout_audio_item_0".equals(tag)) {
                        return new LayoutAudioItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_audio_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTCOMMONATTACHMENTLAYOUT: {
                    if("layout/layout_common_attachment_layout_0".equals(tag)) {
                        return new LayoutCommonAttachmentLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_common_attachment_layout is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTSTORIESITEM: {
                    if("layout/layout_stories_item_0".equals(tag)) {
                        return new LayoutStoriesItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_stories_item is invalid. Received: " + tag);
                }
                case  LAYOUT_LAYOUTUPLOADPROGRESS: {
                    if("layout/layout_upload_progress_0".equals(tag)) {
                        return new LayoutUploadProgressBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_upload_progress is invalid. Received: " + tag);
                }
                // This is slot 17, the highest. A slot that is put in the table but has no case in
                // this switch falls through after the tag check, and the method then returns null.
                case  LAYOUT_LAYOUTUPLOADEDIMAGEITEM: {
                    if("layout/layout_uploaded_image_item_0".equals(tag)) {
                        return new LayoutUploadedImageItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_uploaded_image_item is invalid. Received: " + tag);
                }
            }
        }
        // A null result means this mapper offers no binding for layoutId, either because the
        // layout is outside its table or because its slot has no case.
        return null;
    }

    /**
     * Handles layouts inflated into several root views. None of this mapper's slots builds a
     * binding here, so the method returns null unless the tag check on the first view throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] below always exists.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdsBySlot.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; any other views in the array are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string to its layout id. For example, "layout/layout_audio_item_0"
     * gives BindingIds.layout_audio_item, while null and any unmatched tag give 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = TagLookup.tagToLayoutId.get(tag);
        // A missing key returns null, which is turned into 0 here instead of being unboxed and
        // throwing NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * A nested holder, so the map is built the first time getLayoutId reaches it rather than when
     * the outer class loads, because Java initializes a nested class only on first access.
     */
    private static class TagLookup {
        /**
         * Its keys are the same tag literals the switch compares against, and its values are the
         * layout ids, which makes it the inverse of the path from layout id to tag in
         * getDataBinder.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(17);
        static {
            tagToLayoutId.put("layout/activity_smart_reading_layout_0", BindingIds.activity_smart_reading_layout);
            tagToLayoutId.put("layout/fragment_activity_details_0", BindingIds.fragment_activity_details);
            tagToLayoutId.put("layout/fragment_audio_recorder_0", BindingIds.fragment_audio_recorder);
            tagToLayoutId.put("layout/fragment_h5_p_web_view_0", BindingIds.fragment_h5_p_web_view);
            tagToLayoutId.put("layout/fragment_reward_smart_reading_0", BindingIds.fragment_reward_smart_reading);
            tagToLayoutId.put("layout/fragment_smart_web_view_0", BindingIds.fragment_smart_web_view);
            tagToLayoutId.put("layout/fragment_stories_0", BindingIds.fragment_stories);
            tagToLayoutId.put("layout/fragment_stories_detail_0", BindingIds.fragment_stories_detail);
            tagToLayoutId.put("layout/fragment_uploaded_image_viewer_0", BindingIds.fragment_uploaded_image_viewer);
            tagToLayoutId.put("layout/layout_activities_card_item_0", BindingIds.layout_activities_card_item);
            tagToLayoutId.put("layout/layout_activities_item_0", BindingIds.layout_activities_item);
            tagToLayoutId.put("layout/layout_attachment_item_0", BindingIds.layout_attachment_item);
            tagToLayoutId.put("layout/layout_audio_item_0", BindingIds.layout_audio_item);
            tagToLayoutId.put("layout/layout_common_attachment_layout_0", BindingIds.layout_common_attachment_layout);
            tagToLayoutId.put("layout/layout_stories_item_0", BindingIds.layout_stories_item);
            tagToLayoutId.put("layout/layout_upload_progress_0", BindingIds.layout_upload_progress);
            tagToLayoutId.put("layout/layout_uploaded_image_item_0", BindingIds.layout_uploaded_image_item);
        }
    }

    /** Data binding 9 asks mappers for BR names; these layouts bind no variables by name. */
    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every localId, so no name is offered for any id.
        return null;
    }
}
