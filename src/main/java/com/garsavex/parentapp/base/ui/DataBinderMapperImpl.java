/*
 * Maps layout resource ids and view tag strings to typed binding classes for the 27 layouts listed
 * here. layoutIndexes turns an id from LayoutIds into a small index from 1 to 27. getDataBinder
 * switches on that index, checks the root view's tag against the expected "layout/..._0" string
 * and constructs the matching binding with the given component and view. getLayoutId goes the
 * other way, from a tag string to a layout id, through the sKeys map in InnerLayoutIdLookup. Both
 * static tables and the switch list the same layouts and strings, so adding or renaming a layout
 * means changing all three together.
 */
package com.garsavex.parentapp.base.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

import databinding.ActivityContainerBinding;
import databinding.ActivityMaintenanceBinding;
import databinding.ActivityQrscannerVideoPlayerBinding;
import databinding.ActivityResourceHandlingBinding;
import databinding.ActivityShowPdfresourceBinding;
import databinding.AristotlePopUpLayoutBinding;
import databinding.CommonFeedbackDialogFragBinding;
import databinding.DialogLeadCustomMessageBinding;
import databinding.FragmentAudioExoPlayerBinding;
import databinding.FragmentCommonExoPlayerBinding;
import databinding.FragmentExoPlayerBinding;
import databinding.FragmentQRExoPlayerBinding;
import databinding.FragmentWebViewBinding;
import databinding.LayoutAnimationAnswerResultBinding;
import databinding.LayoutLandscapeXpsCompletionBinding;
import databinding.LayoutOhSnapBinding;
import databinding.LayoutParallaxRestBinding;
import databinding.LayoutParallaxTodayBinding;
import databinding.LayoutThanksForTheFeedbackBinding;
import databinding.LayoutWeAreWaitingBinding;
import databinding.LayoutXpsCompletionBinding;
import databinding.LockedMessageLayoutBinding;
import databinding.OverlayLayoutBinding;
import databinding.PpReferralLayoutBinding;
import databinding.ReferralParentFeedDialogBinding;
import databinding.VideoFeedbackDialogFragBinding;
import databinding.VideoFeedbackDialogResponseListItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; all lookup state lives in static final tables filled once when the
 * class or its nested holder loads, so every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the local indexes used in getDataBinder
    private static final SparseIntArray layoutIndexes;

    static {
        // The capacity of 27 matches the number of put calls below and is only a sizing hint.
        // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and
        // getDataBinder treats 0 as a layout it does not handle.
        layoutIndexes = new SparseIntArray(27);
        // Each index must equal the case label in getDataBinder that builds the binding for the
        // same layout. Renumbering one side without the other would make a valid tag fail the
        // string check of a different case and throw.
        layoutIndexes.put(LayoutIds.activity_container, 1);
        layoutIndexes.put(LayoutIds.activity_maintenance, 2);
        layoutIndexes.put(LayoutIds.activity_qrscanner_video_player, 3);
        layoutIndexes.put(LayoutIds.activity_resource_handling, 4);
        layoutIndexes.put(LayoutIds.activity_show_pdfresource, 5);
        layoutIndexes.put(LayoutIds.aristotle_pop_up_layout, 6);
        layoutIndexes.put(LayoutIds.common_feedback_dialog_frag, 7);
        layoutIndexes.put(LayoutIds.dialog_lead_custom_message, 8);
        layoutIndexes.put(LayoutIds.fragment_audio_exo_player, 9);
        layoutIndexes.put(LayoutIds.fragment_common_exo_player, 10);
        layoutIndexes.put(LayoutIds.fragment_exo_player, 11);
        layoutIndexes.put(LayoutIds.fragment_q_r_exo_player, 12);
        layoutIndexes.put(LayoutIds.fragment_web_view, 13);
        layoutIndexes.put(LayoutIds.layout_animation_answer_result, 14);
        layoutIndexes.put(LayoutIds.layout_landscape_xps_completion, 15);
        layoutIndexes.put(LayoutIds.layout_oh_snap, 16);
        layoutIndexes.put(LayoutIds.layout_parallax_rest, 17);
        layoutIndexes.put(LayoutIds.layout_parallax_today, 18);
        layoutIndexes.put(LayoutIds.layout_thanks_for_the_feedback, 19);
        layoutIndexes.put(LayoutIds.layout_we_are_waiting, 20);
        layoutIndexes.put(LayoutIds.layout_xps_completion, 21);
        layoutIndexes.put(LayoutIds.locked_message_layout, 22);
        layoutIndexes.put(LayoutIds.overlay_layout, 23);
        layoutIndexes.put(LayoutIds.pp_referral_layout, 24);
        layoutIndexes.put(LayoutIds.referral_parent_feed_dialog, 25);
        layoutIndexes.put(LayoutIds.video_feedback_dialog_frag, 26);
        layoutIndexes.put(LayoutIds.video_feedback_dialog_response_list_item, 27);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Builds a new list on every call holding the two mappers below; the capacity of 2 matches
        // the two adds, and the order of the adds is the order of the list.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.garsavex.parentapp.base.data.DataBinderMapperImpl());
        return result;
    }

    /**
     * Looks the layout id up in layoutIndexes and, for a listed layout, requires the view's tag to
     * equal one exact string before constructing the binding. Unlisted ids return null, while a
     * listed id with a missing or wrong tag throws instead.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For an id not put in the static block, such as one from another mapper's layouts, get
        // yields 0, which skips the whole block and reaches return null.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only once the id is known to be listed, so views of unlisted layouts
            // are never checked and may carry any tag or none.
            final Object tag = view.getTag();
            // A listed layout whose root view has no tag fails at once with RuntimeException
            // rather than returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Worked example: getDataBinder(component, view, LayoutIds.fragment_web_view) finds
            // index 13, goes to case 13, and if the tag equals "layout/fragment_web_view_0"
            // returns a new FragmentWebViewBinding; any other tag throws IllegalArgumentException.
            switch(localizedLayoutId) {
                case  1:
                    // The string literal goes first in equals, so the comparison is exact and case
                    // sensitive; a tag that is not a String compares false and falls through to
                    // the throw.
                    if ("layout/activity_container_0".equals(tag)) {
                        return new ActivityContainerBinding(component, view);
                    }
                    // The message concatenates the tag, which uses its toString, so a wrong tag of
                    // any type is reported rather than causing a ClassCastException.
                    throw new IllegalArgumentException("The tag for activity_container is invalid. Received: " + tag);
                case  2:
                    if ("layout/activity_maintenance_0".equals(tag)) {
                        return new ActivityMaintenanceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_maintenance is invalid. Received: " + tag);
                case  3:
                    if ("layout/activity_qrscanner_video_player_0".equals(tag)) {
                        return new ActivityQrscannerVideoPlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_qrscanner_video_player is invalid. Received: " + tag);
                case  4:
                    if ("layout/activity_resource_handling_0".equals(tag)) {
                        return new ActivityResourceHandlingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_resource_handling is invalid. Received: " + tag);
                case  5:
                    if ("layout/activity_show_pdfresource_0".equals(tag)) {
                        return new ActivityShowPdfresourceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_show_pdfresource is invalid. Received: " + tag);
                case  6:
                    if ("layout/aristotle_pop_up_layout_0".equals(tag)) {
                        return new AristotlePopUpLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for aristotle_pop_up_layout is invalid. Received: " + tag);
                case  7:
                    if ("layout/common_feedback_dialog_frag_0".equals(tag)) {
                        return new CommonFeedbackDialogFragBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_feedback_dialog_frag is invalid. Received: " + tag);
                case  8:
                    if ("layout/dialog_lead_custom_message_0".equals(tag)) {
                        return new DialogLeadCustomMessageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_lead_custom_message is invalid. Received: " + tag);
                case  9:
                    if ("layout/fragment_audio_exo_player_0".equals(tag)) {
                        return new FragmentAudioExoPlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_audio_exo_player is invalid. Received: " + tag);
                case  10:
                    if ("layout/fragment_common_exo_player_0".equals(tag)) {
                        return new FragmentCommonExoPlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_common_exo_player is invalid. Received: " + tag);
                case  11:
                    if ("layout/fragment_exo_player_0".equals(tag)) {
                        return new FragmentExoPlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_exo_player is invalid. Received: " + tag);
                // The tag string keeps the underscores of the layout name,
                // fragment_q_r_exo_player, while the class is FragmentQRExoPlayerBinding. Matching
                // is on the exact string, so neither spelling may be normalised on its own.
                case  12:
                    if ("layout/fragment_q_r_exo_player_0".equals(tag)) {
                        return new FragmentQRExoPlayerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_q_r_exo_player is invalid. Received: " + tag);
                case  13:
                    if ("layout/fragment_web_view_0".equals(tag)) {
                        return new FragmentWebViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web_view is invalid. Received: " + tag);
                case  14:
                    if ("layout/layout_animation_answer_result_0".equals(tag)) {
                        return new LayoutAnimationAnswerResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_animation_answer_result is invalid. Received: " + tag);
                case  15:
                    if ("layout/layout_landscape_xps_completion_0".equals(tag)) {
                        return new LayoutLandscapeXpsCompletionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_landscape_xps_completion is invalid. Received: " + tag);
                case  16:
                    if ("layout/layout_oh_snap_0".equals(tag)) {
                        return new LayoutOhSnapBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_oh_snap is invalid. Received: " + tag);
                case  17:
                    if ("layout/layout_parallax_rest_0".equals(tag)) {
                        return new LayoutParallaxRestBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_parallax_rest is invalid. Received: " + tag);
                case  18:
                    if ("layout/layout_parallax_today_0".equals(tag)) {
                        return new LayoutParallaxTodayBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_parallax_today is invalid. Received: " + tag);
                case  19:
                    if ("layout/layout_thanks_for_the_feedback_0".equals(tag)) {
                        return new LayoutThanksForTheFeedbackBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_thanks_for_the_feedback is invalid. Received: " + tag);
                case  20:
                    if ("layout/layout_we_are_waiting_0".equals(tag)) {
                        return new LayoutWeAreWaitingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_we_are_waiting is invalid. Received: " + tag);
                case  21:
                    if ("layout/layout_xps_completion_0".equals(tag)) {
                        return new LayoutXpsCompletionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_xps_completion is invalid. Received: " + tag);
                case  22:
                    if ("layout/locked_message_layout_0".equals(tag)) {
                        return new LockedMessageLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for locked_message_layout is invalid. Received: " + tag);
                case  23:
                    if ("layout/overlay_layout_0".equals(tag)) {
                        return new OverlayLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for overlay_layout is invalid. Received: " + tag);
                case  24:
                    if ("layout/pp_referral_layout_0".equals(tag)) {
                        return new PpReferralLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pp_referral_layout is invalid. Received: " + tag);
                case  25:
                    if ("layout/referral_parent_feed_dialog_0".equals(tag)) {
                        return new ReferralParentFeedDialogBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for referral_parent_feed_dialog is invalid. Received: " + tag);
                case  26:
                    if ("layout/video_feedback_dialog_frag_0".equals(tag)) {
                        return new VideoFeedbackDialogFragBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_feedback_dialog_frag is invalid. Received: " + tag);
                // Index 27 is the highest value stored in layoutIndexes, so every index the lookup
                // can yield has a case, and each case either returns a binding or throws.
                case  27:
                    if ("layout/video_feedback_dialog_response_list_item_0".equals(tag)) {
                        return new VideoFeedbackDialogResponseListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for video_feedback_dialog_response_list_item is invalid. Received: " + tag);
            }
        }
        // Reached only for ids absent from layoutIndexes, because every listed index returns or
        // throws inside its case.
        return null;
    }

    /**
     * Overload for a layout whose root is several views. It reads the tag of views[0] only, and
     * the layout id is looked up in the same layoutIndexes table.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, which also keeps views[0] below
        // from failing on an empty array.
        if(views == null || views.length == 0) {
            return null;
        }
        // As in the single-view overload, an unlisted id gives 0 here and skips the tag check.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined; for a listed layout a null tag throws the
            // same RuntimeException as the single-view overload.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // After the tag check every path returns null, for listed and unlisted ids alike.
        return null;
    }

    /**
     * Reverse of getDataBinder: turns a tag string such as "layout/overlay_layout_0" into
     * LayoutIds.overlay_layout, and returns 0 for null or any string not in sKeys.
     */
    @Override
    public int getLayoutId(String tag) {
        // Checking null first returns 0 without reading sKeys, so a null tag never causes
        // InnerLayoutIdLookup to be loaded.
        if (tag == null) {
            return 0;
        }
        // The first read of sKeys initializes InnerLayoutIdLookup and runs its static block, so
        // the map is built on the first call here and not when DataBinderMapperImpl loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The null check guards the unboxing; returning tmpVal directly for an unknown tag would
        // throw NullPointerException instead of yielding 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Nested holder class whose only job is to delay building the tag map until getLayoutId first
     * needs it; the JVM runs its static initializer once.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys are the exact tag strings also tested in getDataBinder, and values are ids from
         * LayoutIds; one entry per layout in layoutIndexes.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

        static {
            // Round trip: getLayoutId("layout/activity_container_0") gives
            // LayoutIds.activity_container, which layoutIndexes maps to 1, whose case accepts that
            // same string as the tag. Putting the same key twice would keep only the later value.
            sKeys.put("layout/activity_container_0", LayoutIds.activity_container);
            sKeys.put("layout/activity_maintenance_0", LayoutIds.activity_maintenance);
            sKeys.put("layout/activity_qrscanner_video_player_0", LayoutIds.activity_qrscanner_video_player);
            sKeys.put("layout/activity_resource_handling_0", LayoutIds.activity_resource_handling);
            sKeys.put("layout/activity_show_pdfresource_0", LayoutIds.activity_show_pdfresource);
            sKeys.put("layout/aristotle_pop_up_layout_0", LayoutIds.aristotle_pop_up_layout);
            sKeys.put("layout/common_feedback_dialog_frag_0", LayoutIds.common_feedback_dialog_frag);
            sKeys.put("layout/dialog_lead_custom_message_0", LayoutIds.dialog_lead_custom_message);
            sKeys.put("layout/fragment_audio_exo_player_0", LayoutIds.fragment_audio_exo_player);
            sKeys.put("layout/fragment_common_exo_player_0", LayoutIds.fragment_common_exo_player);
            sKeys.put("layout/fragment_exo_player_0", LayoutIds.fragment_exo_player);
            sKeys.put("layout/fragment_q_r_exo_player_0", LayoutIds.fragment_q_r_exo_player);
            sKeys.put("layout/fragment_web_view_0", LayoutIds.fragment_web_view);
            sKeys.put("layout/layout_animation_answer_result_0", LayoutIds.layout_animation_answer_result);
            sKeys.put("layout/layout_landscape_xps_completion_0", LayoutIds.layout_landscape_xps_completion);
            sKeys.put("layout/layout_oh_snap_0", LayoutIds.layout_oh_snap);
            sKeys.put("layout/layout_parallax_rest_0", LayoutIds.layout_parallax_rest);
            sKeys.put("layout/layout_parallax_today_0", LayoutIds.layout_parallax_today);
            sKeys.put("layout/layout_thanks_for_the_feedback_0", LayoutIds.layout_thanks_for_the_feedback);
            sKeys.put("layout/layout_we_are_waiting_0", LayoutIds.layout_we_are_waiting);
            sKeys.put("layout/layout_xps_completion_0", LayoutIds.layout_xps_completion);
            sKeys.put("layout/locked_message_layout_0", LayoutIds.locked_message_layout);
            sKeys.put("layout/overlay_layout_0", LayoutIds.overlay_layout);
            sKeys.put("layout/pp_referral_layout_0", LayoutIds.pp_referral_layout);
            sKeys.put("layout/referral_parent_feed_dialog_0", LayoutIds.referral_parent_feed_dialog);
            sKeys.put("layout/video_feedback_dialog_frag_0", LayoutIds.video_feedback_dialog_frag);
            sKeys.put("layout/video_feedback_dialog_response_list_item_0", LayoutIds.video_feedback_dialog_response_list_item);
        }
    }

    /** Data binding 9 asks mappers for BR names; these layouts bind no variables by name. */
    @Override
    public String convertBrIdToString(int localId) {
        // localId is ignored, so the result is null for every id passed in.
        return null;
    }
}
