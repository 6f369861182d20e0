/*
 * Maps eleven canary screen and card layouts to their binding classes, and lists the mappers of
 * the modules this one builds on. getDataBinder turns a layout resource id into a local case
 * number through layoutIdMap. It checks that the root view's tag is the one expected for that
 * layout and then builds the matching binding. getLayoutId goes the other way, from such a tag
 * string back to the resource id, through the lazily built InnerLayoutIdLookup table. The tag
 * strings in getDataBinder and in sKeys must stay identical, or a tag that resolves to a layout id
 * would then be rejected when its binding is built.
 */
package com.garsavex.parentapp.canary.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.BindingConstants;

import bindings.CanaryArticulateBinding;
import bindings.CanaryContainerBinding;
import bindings.CanaryExoPlayerBinding;
import bindings.CanaryYouTubePlayerBinding;
import bindings.GotoLibraryCardBinding;
import bindings.IrCardBinding;
import bindings.NoDataLayoutBinding;
import bindings.StoryCardBinding;
import bindings.TodayActivityBinding;
import bindings.TransparentCardBinding;
import bindings.UnitSelectionBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYCANARYCONTAINER = 1;

  private static final int LAYOUT_ACTIVITYCANARYEXOPLAYER = 2;

  private static final int LAYOUT_ACTIVITYCANARYYOUTUBEPLAYER = 3;

  private static final int LAYOUT_FRAGMENTCANARYARTICULATE = 4;

  private static final int LAYOUT_FRAGMENTTODAYACTIVITY = 5;

  private static final int LAYOUT_FRAGMENTUNITSELECTION = 6;

  private static final int LAYOUT_LAYOUTCARDGOTOLIBRARY = 7;

  private static final int LAYOUT_LAYOUTCARDIR = 8;

  private static final int LAYOUT_LAYOUTCARDSTORY = 9;

  private static final int LAYOUT_LAYOUTCARDTRANSPARENT = 10;

  private static final int LAYOUT_REPOSITORYNODATALAYOUT = 11;

  /**
   * Sized for the eleven entries added in the static block below.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(11);

  // Maps layout resource ids to the local case numbers used below.
  static {
    layoutIdMap.put(BindingConstants.activity_canary_container, LAYOUT_ACTIVITYCANARYCONTAINER);
    layoutIdMap.put(BindingConstants.activity_canary_exo_player, LAYOUT_ACTIVITYCANARYEXOPLAYER);
    layoutIdMap.put(BindingConstants.activity_canary_you_tube_player, LAYOUT_ACTIVITYCANARYYOUTUBEPLAYER);
    layoutIdMap.put(BindingConstants.fragment_canary_articulate, LAYOUT_FRAGMENTCANARYARTICULATE);
    layoutIdMap.put(BindingConstants.fragment_today_activity, LAYOUT_FRAGMENTTODAYACTIVITY);
    layoutIdMap.put(BindingConstants.fragment_unit_selection, LAYOUT_FRAGMENTUNITSELECTION);
    layoutIdMap.put(BindingConstants.layout_card_goto_library, LAYOUT_LAYOUTCARDGOTOLIBRARY);
    layoutIdMap.put(BindingConstants.layout_card_ir, LAYOUT_LAYOUTCARDIR);
    layoutIdMap.put(BindingConstants.layout_card_story, LAYOUT_LAYOUTCARDSTORY);
    layoutIdMap.put(BindingConstants.layout_card_transparent, LAYOUT_LAYOUTCARDTRANSPARENT);
    layoutIdMap.put(BindingConstants.repository_no_data_layout, LAYOUT_REPOSITORYNODATALAYOUT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four dependency mappers, matching the capacity given here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garsavex.parentapp.base.data.DataBinderMapperImpl());
    result.add(new com.garsavex.parentapp.base.ui.DataBinderMapperImpl());
    result.add(new com.garsavex.parentapp.canary.data.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, passing BindingConstants.layout_card_ir yields 8 and reaches the IrCardBinding
    // case, while a layout id from another module yields 0 and skips straight to return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // A layout that is known here must have a tag on its root view; a missing tag is an error
      // rather than a reason to return null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCANARYCONTAINER: {
          // The layout id and the tag must agree: a known id whose view carries any other tag
          // throws instead of falling through to null.
          if ("layout/activity_canary_container_0".equals(tag)) {
            return new CanaryContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_canary_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANARYEXOPLAYER: {
          if ("layout/activity_canary_exo_player_0".equals(tag)) {
            return new CanaryExoPlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_canary_exo_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCANARYYOUTUBEPLAYER: {
          if ("layout/activity_canary_you_tube_player_0".equals(tag)) {
            return new CanaryYouTubePlayerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_canary_you_tube_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCANARYARTICULATE: {
          if ("layout/fragment_canary_articulate_0".equals(tag)) {
            return new CanaryArticulateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_canary_articulate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTODAYACTIVITY: {
          if ("layout/fragment_today_activity_0".equals(tag)) {
            return new TodayActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_today_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNITSELECTION: {
          if ("layout/fragment_unit_selection_0".equals(tag)) {
            return new UnitSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unit_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARDGOTOLIBRARY: {
          if ("layout/layout_card_goto_library_0".equals(tag)) {
            return new GotoLibraryCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_goto_library is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARDIR: {
          if ("layout/layout_card_ir_0".equals(tag)) {
            return new IrCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_ir is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARDSTORY: {
          if ("layout/layout_card_story_0".equals(tag)) {
            return new StoryCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_story is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARDTRANSPARENT: {
          if ("layout/layout_card_transparent_0".equals(tag)) {
            return new TransparentCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_transparent is invalid. Received: " + tag);
        }
        case  LAYOUT_REPOSITORYNODATALAYOUT: {
          if ("layout/repository_no_data_layout_0".equals(tag)) {
            return new NoDataLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for repository_no_data_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids that are absent from layoutIdMap, so the caller gets null for layouts
    // this mapper does not own.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // Guards the view[0] access below against a null or empty array.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no case labels, so every path through it returns null after the tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // "layout/layout_card_ir_0" gives BindingConstants.layout_card_ir, while an unknown tag gives
    // null here and 0 from the method.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * As a nested holder class, its static table is only built when getLayoutId first reads sKeys,
   * not when the mapper class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // Each key here is the same tag string that getDataBinder checks for the same layout.
      sKeys.put("layout/activity_canary_container_0", BindingConstants.activity_canary_container);
      sKeys.put("layout/activity_canary_exo_player_0", BindingConstants.activity_canary_exo_player);
      sKeys.put("layout/activity_canary_you_tube_player_0", BindingConstants.activity_canary_you_tube_player);
      sKeys.put("layout/fragment_canary_articulate_0", BindingConstants.fragment_canary_articulate);
      sKeys.put("layout/fragment_today_activity_0", BindingConstants.fragment_today_activity);
      sKeys.put("layout/fragment_unit_selection_0", BindingConstants.fragment_unit_selection);
      sKeys.put("layout/layout_card_goto_library_0", BindingConstants.layout_card_goto_library);
      sKeys.put("layout/layout_card_ir_0", BindingConstants.layout_card_ir);
      sKeys.put("layout/layout_card_story_0", BindingConstants.layout_card_story);
      sKeys.put("layout/layout_card_transparent_0", BindingConstants.layout_card_transparent);
      sKeys.put("layout/repository_no_data_layout_0", BindingConstants.repository_no_data_layout);
    }
  }

  /** Data binding 9 asks mappers for BR names; these layouts bind no variables by name. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
