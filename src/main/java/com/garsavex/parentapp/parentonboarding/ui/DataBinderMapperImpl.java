/*
 * Resolves onboarding layouts to their generated binding classes for data binding. getDataBinder
 * translates a layout resource id through idsByKey into a local number from 1 to 14. It then
 * switches on that number and checks the root view's tag before building the matching binding.
 * getLayoutId goes the other way, from a tag string through LayoutTagLookup to the resource id.
 * The layouts listed in idsByKey, tagToId and the switch must match one for one, and
 * collectDependencies adds the four other mappers this module depends on.
 */
package com.garsavex.parentapp.parentonboarding.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import resources.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jo.ActivityParentOnBoardingContainerBindingImpl;
import jo.DialogFragmentVcFeedbackBindingImpl;
import jo.ExoPlayerControlsScenarioCardsBindingImpl;
import jo.FragmentChooseChildProfileBindingImpl;
import jo.FragmentScenarioCardsExoPlayerBindingImpl;
import jo.FragmentValueCalculationBindingImpl;
import jo.FragmentValuePropositionBindingImpl;
import jo.FragmentWelcomePageBindingImpl;
import jo.ItemShareCardBindingImpl;
import jo.ItemVcCardBindingImpl;
import jo.ItemVcNavBindingImpl;
import jo.ItemVpBindingImpl;
import jo.ListItemChooseChildProfileBindingImpl;
import jo.ListItemVideoLanguageBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps layout resource ids to the local case numbers used in getDataBinder. The numbers start
     * at 1 because SparseIntArray.get returns 0 for an absent key, so a result of 0 means the
     * layout is not listed here.
     */
    private static final SparseIntArray idsByKey;

    static {
        // The capacity of 14 matches the entries below. A new layout needs the next free number
        // here, its tag in tagToId and a case in the switch. If it is added here without a case,
        // getDataBinder returns null for it.
        idsByKey = new SparseIntArray(14);
        idsByKey.put(LayoutIds.activity_parent_on_boarding_container, 1);
        idsByKey.put(LayoutIds.dialog_fragment_vc_feedback, 2);
        idsByKey.put(LayoutIds.exo_player_controls_scenario_cards, 3);
        idsByKey.put(LayoutIds.fragment_choose_child_profile, 4);
        idsByKey.put(LayoutIds.fragment_scenario_cards_exo_player, 5);
        idsByKey.put(LayoutIds.fragment_value_calculation, 6);
        idsByKey.put(LayoutIds.fragment_value_proposition, 7);
        idsByKey.put(LayoutIds.fragment_welcome_page, 8);
        idsByKey.put(LayoutIds.item_share_card, 9);
        idsByKey.put(LayoutIds.item_vc_card, 10);
        idsByKey.put(LayoutIds.item_vc_nav, 11);
        idsByKey.put(LayoutIds.item_vp, 12);
        idsByKey.put(LayoutIds.list_item_choose_child_profile, 13);
        idsByKey.put(LayoutIds.list_item_video_language, 14);
    }

    /**
     * Holder class: Java initialises it, and so fills tagToId, only on first use, which happens in
     * getLayoutId; getDataBinder never touches it. Each key is the exact root tag string, the same
     * literal the switch compares against.
     */
    private static class LayoutTagLookup {
        static final HashMap<String, Integer> tagToId = new HashMap<>(14);

        static {
            tagToId.put("layout/activity_parent_on_boarding_container_0", Integer.valueOf(LayoutIds.activity_parent_on_boarding_container));
            tagToId.put("layout/dialog_fragment_vc_feedback_0", Integer.valueOf(LayoutIds.dialog_fragment_vc_feedback));
            tagToId.put("layout/exo_player_controls_scenario_cards_0", Integer.valueOf(LayoutIds.exo_player_controls_scenario_cards));
            tagToId.put("layout/fragment_choose_child_profile_0", Integer.valueOf(LayoutIds.fragment_choose_child_profile));
            tagToId.put("layout/fragment_scenario_cards_exo_player_0", Integer.valueOf(LayoutIds.fragment_scenario_cards_exo_player));
            tagToId.put("layout/fragment_value_calculation_0", Integer.valueOf(LayoutIds.fragment_value_calculation));
            tagToId.put("layout/fragment_value_proposition_0", Integer.valueOf(LayoutIds.fragment_value_proposition));
            tagToId.put("layout/fragment_welcome_page_0", Integer.valueOf(LayoutIds.fragment_welcome_page));
            tagToId.put("layout/item_share_card_0", Integer.valueOf(LayoutIds.item_share_card));
            tagToId.put("layout/item_vc_card_0", Integer.valueOf(LayoutIds.item_vc_card));
            tagToId.put("layout/item_vc_nav_0", Integer.valueOf(LayoutIds.item_vc_nav));
            tagToId.put("layout/item_vp_0", Integer.valueOf(LayoutIds.item_vp));
            tagToId.put("layout/list_item_choose_child_profile_0", Integer.valueOf(LayoutIds.list_item_choose_child_profile));
            tagToId.put("layout/list_item_video_language_0", Integer.valueOf(LayoutIds.list_item_video_language));
        }
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The list holds the shared base adapters, the two base-package mappers and the sibling
        // data-package mapper. That last mapper registers no layouts, as its empty tables show.
        ArrayList<DataBinderMapper> result = new ArrayList<>(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.garsavex.parentapp.base.data.DataBinderMapperImpl());
        result.add(new com.garsavex.parentapp.base.ui.DataBinderMapperImpl());
        result.add(new com.garsavex.parentapp.parentonboarding.data.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: LayoutIds.item_vp gives 12, so the tag must equal "layout/item_vp_0" and an
        // ItemVpBindingImpl is built. An id missing from idsByKey gives 0, and the method returns
        // null without reading the tag.
        int localizedLayoutId = idsByKey.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A listed layout whose root has no tag cannot be checked, so this throws instead of
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts only its own exact tag. A listed layout inflated with any other
            // tag, for example "layout/item_vp_1" for case 12, throws IllegalArgumentException
            // naming the expected layout and the tag received.
            switch (localizedLayoutId) {
                case 1:
                    // equals is called on the literal, so a tag that is not a String fails the
                    // match and reaches the throw instead of causing a cast error.
                    if ("layout/activity_parent_on_boarding_container_0".equals(tag)) {
                        return new ActivityParentOnBoardingContainerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_parent_on_boarding_container is invalid. Received: " + tag);
                case 2:
                    if ("layout/dialog_fragment_vc_feedback_0".equals(tag)) {
                        return new DialogFragmentVcFeedbackBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_fragment_vc_feedback is invalid. Received: " + tag);
                case 3:
                    if ("layout/exo_player_controls_scenario_cards_0".equals(tag)) {
                        return new ExoPlayerControlsScenarioCardsBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for exo_player_controls_scenario_cards is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_choose_child_profile_0".equals(tag)) {
                        return new FragmentChooseChildProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_choose_child_profile is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_scenario_cards_exo_player_0".equals(tag)) {
                        return new FragmentScenarioCardsExoPlayerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_scenario_cards_exo_player is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_value_calculation_0".equals(tag)) {
                        return new FragmentValueCalculationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_value_calculation is invalid. Received: " + tag);
                case 7:
                    if ("layout/fragment_value_proposition_0".equals(tag)) {
                        return new FragmentValuePropositionBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_value_proposition is invalid. Received: " + tag);
                case 8:
                    if ("layout/fragment_welcome_page_0".equals(tag)) {
                        return new FragmentWelcomePageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_welcome_page is invalid. Received: " + tag);
                case 9:
                    if ("layout/item_share_card_0".equals(tag)) {
                        return new ItemShareCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_share_card is invalid. Received: " + tag);
                case 10:
                    if ("layout/item_vc_card_0".equals(tag)) {
                        return new ItemVcCardBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vc_card is invalid. Received: " + tag);
                case 11:
                    if ("layout/item_vc_nav_0".equals(tag)) {
                        return new ItemVcNavBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vc_nav is invalid. Received: " + tag);
                case 12:
                    if ("layout/item_vp_0".equals(tag)) {
                        return new ItemVpBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_vp is invalid. Received: " + tag);
                case 13:
                    if ("layout/list_item_choose_child_profile_0".equals(tag)) {
                        return new ListItemChooseChildProfileBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_choose_child_profile is invalid. Received: " + tag);
                case 14:
                    if ("layout/list_item_video_language_0".equals(tag)) {
                        return new ListItemVideoLanguageBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for list_item_video_language is invalid. Received: " + tag);
            }
        }
        // Reached only when idsByKey has no entry for layoutId, because each case from 1 to 14
        // either returns or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Only views[0] is examined. Null is returned for a null or empty array, an unlisted
        // layout, or a tagged first view, so this method never builds a binding for several views.
        // The throw is kept for a listed layout whose first view has no tag.
        if (views == null || views.length == 0 || idsByKey.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // Checked first, so a null tag returns 0 without using the map.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/item_vp_0" returns LayoutIds.item_vp. Any string not listed, including
        // the same name with another suffix, misses the map.
        Integer tmpVal = LayoutTagLookup.tagToId.get(tag);
        // The null check guards the unboxing, so a missing key gives 0 instead of a
        // NullPointerException.
        return tmpVal != null ? tmpVal : 0;
    }

    /** Data binding 9 asks mappers for BR names; this one answers none. */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
