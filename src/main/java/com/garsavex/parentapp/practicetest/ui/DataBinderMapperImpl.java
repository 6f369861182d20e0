/*
 * Data binding mapper for the practice test screens. It turns a layout id into a binding object
 * for ten layouts and a view tag back into a layout id. A layout id is first translated to a local
 * number from 1 to 10, and that number picks which tag to expect and which binding class to build.
 * Layouts it does not know get null, and collectDependencies lists the other four mappers the
 * framework should also consult.
 */
package com.garsavex.parentapp.practicetest.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import layouts.DataBindingIds;

import bindings.ActivityPracticeTestContainerBinding;
import bindings.FragmentPTListBinding;
import bindings.FragmentPTQuestionBinding;
import bindings.FragmentPTResultBinding;
import bindings.FragmentPTUnitsBinding;
import bindings.ItemLayoutPtBinding;
import bindings.ItemLayoutSubjectsBinding;
import bindings.ItemLayoutUnitsBinding;
import bindings.PtFooterOptionsListBinding;
import bindings.PtListItemQuizOptionsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a global layout id to a local case number 1 to 10; any id not here reads back as 0,
   * meaning the layout is not this module's.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(10);

  static {
    // Each number here must match the case label in getDataBinder that builds that layout's
    // binding, or the wrong binding class or tag check is used.
    LAYOUT_IDS.put(DataBindingIds.activity_practice_test_container, 1);
    LAYOUT_IDS.put(DataBindingIds.fragment_p_t_list, 2);
    LAYOUT_IDS.put(DataBindingIds.fragment_p_t_question, 3);
    LAYOUT_IDS.put(DataBindingIds.fragment_p_t_result, 4);
    LAYOUT_IDS.put(DataBindingIds.fragment_p_t_units, 5);
    LAYOUT_IDS.put(DataBindingIds.item_layout_pt, 6);
    LAYOUT_IDS.put(DataBindingIds.item_layout_subjects, 7);
    LAYOUT_IDS.put(DataBindingIds.item_layout_units, 8);
    LAYOUT_IDS.put(DataBindingIds.pt_footer_options_list, 9);
    LAYOUT_IDS.put(DataBindingIds.pt_list_item_quiz_options, 10);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters mapper, two base-module mappers and the practice test data mapper,
    // so their layouts are bound alongside these.
    ArrayList<DataBinderMapper> result = new ArrayList<>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garsavex.parentapp.base.data.DataBinderMapperImpl());
    result.add(new com.garsavex.parentapp.base.ui.DataBinderMapperImpl());
    result.add(new com.garsavex.parentapp.practicetest.data.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, DataBindingIds.item_layout_pt gives 6, which leads to case 6 and an
    // ItemLayoutPtBinding; an unknown id gives 0 and falls through to null.
    int localId = LAYOUT_IDS.get(layoutId);
    if (localId > 0) {
      // The root view's tag must be the layout's tag string; a null tag throws RuntimeException
      // and a different tag throws IllegalArgumentException naming the received value.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localId) {
        case 1:
          if (!"layout/activity_practice_test_container_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_practice_test_container is invalid. Received: "
                + tag);
          }
          return new ActivityPracticeTestContainerBinding(component, view);
        case 2:
          if (!"layout/fragment_p_t_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_p_t_list is invalid. Received: " + tag);
          }
          return new FragmentPTListBinding(component, view);
        case 3:
          if (!"layout/fragment_p_t_question_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_p_t_question is invalid. Received: "
                + tag);
          }
          return new FragmentPTQuestionBinding(component, view);
        case 4:
          if (!"layout/fragment_p_t_result_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_p_t_result is invalid. Received: "
                + tag);
          }
          return new FragmentPTResultBinding(component, view);
        case 5:
          if (!"layout/fragment_p_t_units_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_p_t_units is invalid. Received: " + tag);
          }
          return new FragmentPTUnitsBinding(component, view);
        case 6:
          if (!"layout/item_layout_pt_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_layout_pt is invalid. Received: " + tag);
          }
          return new ItemLayoutPtBinding(component, view);
        case 7:
          if (!"layout/item_layout_subjects_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_layout_subjects is invalid. Received: "
                + tag);
          }
          return new ItemLayoutSubjectsBinding(component, view);
        case 8:
          if (!"layout/item_layout_units_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_layout_units is invalid. Received: " + tag);
          }
          return new ItemLayoutUnitsBinding(component, view);
        case 9:
          if (!"layout/pt_footer_options_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for pt_footer_options_list is invalid. Received: "
                + tag);
          }
          return new PtFooterOptionsListBinding(component, view);
        case 10:
          if (!"layout/pt_list_item_quiz_options_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for pt_list_item_quiz_options is invalid. Received: "
                + tag);
          }
          return new PtListItemQuizOptionsBinding(component, view);
        // Unreachable with the ten entries above, since every stored local number has a case.
        default:
          break;
      }
    }
    // Null tells the caller this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only the first view's tag is checked, and only when the id belongs to this module; even then
    // no binding is built, so the result is always null.
    if (views != null && views.length != 0 && LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup; unknown tags also give 0.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_p_t_units_0" yields DataBindingIds.fragment_p_t_units, which
    // getDataBinder then maps to local number 5.
    Integer layoutId = TagLookup.LAYOUT_IDS_BY_TAG.get(tag);
    return layoutId != null ? layoutId : 0;
  }

  // Maps layout tags to their layout ids
  private static class TagLookup {
    /**
     * Lives in a nested class, so Java fills this map only when TagLookup is first used, on the
     * first getLayoutId call with a non-null tag.
     */
    static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<>(10);

    static {
      // Each tag must match the string getDataBinder compares for the same layout, so the two
      // lookups stay inverse.
      LAYOUT_IDS_BY_TAG.put("layout/activity_practice_test_container_0", DataBindingIds.activity_practice_test_container);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_p_t_list_0", DataBindingIds.fragment_p_t_list);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_p_t_question_0", DataBindingIds.fragment_p_t_question);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_p_t_result_0", DataBindingIds.fragment_p_t_result);
      LAYOUT_IDS_BY_TAG.put("layout/fragment_p_t_units_0", DataBindingIds.fragment_p_t_units);
      LAYOUT_IDS_BY_TAG.put("layout/item_layout_pt_0", DataBindingIds.item_layout_pt);
      LAYOUT_IDS_BY_TAG.put("layout/item_layout_subjects_0", DataBindingIds.item_layout_subjects);
      LAYOUT_IDS_BY_TAG.put("layout/item_layout_units_0", DataBindingIds.item_layout_units);
      LAYOUT_IDS_BY_TAG.put("layout/pt_footer_options_list_0", DataBindingIds.pt_footer_options_list);
      LAYOUT_IDS_BY_TAG.put("layout/pt_list_item_quiz_options_0", DataBindingIds.pt_list_item_quiz_options);
    }
  }

  /** Data binding 9 asks mappers for BR names; these layouts bind no variables by name. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
