/*
 * Turns an inflated root view and its layout resource id into the matching typed binding for nine
 * learning-resource layouts, and maps layout tag strings back to resource ids. getDataBinder first
 * translates the resource id through layoutIds into a small local number. It then checks the root
 * view's tag against the one string that layout expects and constructs the binding. getLayoutId
 * goes the other way through a static tag table. The two tables and the switch must name the same
 * layouts and tag strings. collectDependencies lists four further mappers, one of them this
 * feature's data mapper.
 */
package com.garsavex.parentapp.learningresource.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import learningresourcelayout.ResourceLayoutIds;

import learningresourcebinding.ActivityLearningResourceContainerBinding;
import learningresourcebinding.FragmentLArticulateBinding;
import learningresourcebinding.FragmentLrResourceSelectionBinding;
import learningresourcebinding.FragmentLrSubjectListBinding;
import learningresourcebinding.FragmentLrUnitSelectionBinding;
import learningresourcebinding.ListItemLrQuizBinding;
import learningresourcebinding.ListItemSubjectListBinding;
import learningresourcebinding.LrResourceCardOneBinding;
import learningresourcebinding.LrResourceCardTwoBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 fits the four mappers added, each constructed fresh on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garsavex.parentapp.base.data.DataBinderMapperImpl());
    result.add(new com.garsavex.parentapp.base.ui.DataBinderMapperImpl());
    result.add(new com.garsavex.parentapp.learningresource.data.DataBinderMapperImpl());
    return result;
  }
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the id is not in this module. Each value must be unique and have its own case in the
   * switch.
   */
  private static final int LAYOUT_ACTIVITYLEARNINGRESOURCECONTAINER = 1;
  private static final int LAYOUT_FRAGMENTLARTICULATE = 2;
  private static final int LAYOUT_FRAGMENTLRRESOURCESELECTION = 3;
  private static final int LAYOUT_FRAGMENTLRSUBJECTLIST = 4;
  private static final int LAYOUT_FRAGMENTLRUNITSELECTION = 5;
  private static final int LAYOUT_LISTITEMLRQUIZ = 6;
  private static final int LAYOUT_LISTITEMSUBJECTLIST = 7;
  private static final int LAYOUT_LRRESOURCECARDONE = 8;
  private static final int LAYOUT_LRRESOURCECARDTWO = 9;
  // Maps the module's layout resource ids to the local case numbers used below.
  private static final SparseIntArray layoutIds = new SparseIntArray(9);
  static {
    // Adding a layout needs a constant, an entry here, a case in getDataBinder and a tag in
    // LearningResourceTagMap. Without the entry here, getDataBinder returns null for it. Without
    // the case, it falls through to the final return null.
    layoutIds.put(ResourceLayoutIds.activity_learning_resource_container, LAYOUT_ACTIVITYLEARNINGRESOURCECONTAINER);
    layoutIds.put(ResourceLayoutIds.fragment_l_r_articulate, LAYOUT_FRAGMENTLARTICULATE);
    layoutIds.put(ResourceLayoutIds.fragment_lr_resource_selection, LAYOUT_FRAGMENTLRRESOURCESELECTION);
    layoutIds.put(ResourceLayoutIds.fragment_lr_subject_list, LAYOUT_FRAGMENTLRSUBJECTLIST);
    layoutIds.put(ResourceLayoutIds.fragment_lr_unit_selection, LAYOUT_FRAGMENTLRUNITSELECTION);
    layoutIds.put(ResourceLayoutIds.list_item_lr_quiz, LAYOUT_LISTITEMLRQUIZ);
    layoutIds.put(ResourceLayoutIds.list_item_subject_list, LAYOUT_LISTITEMSUBJECTLIST);
    layoutIds.put(ResourceLayoutIds.lr_resource_card_one, LAYOUT_LRRESOURCECARDONE);
    layoutIds.put(ResourceLayoutIds.lr_resource_card_two, LAYOUT_LRRESOURCECARDTWO);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: a layoutId equal to ResourceLayoutIds.fragment_lr_subject_list gives 4. That
    // selects the LAYOUT_FRAGMENTLRSUBJECTLIST case, which succeeds only if the root tag is
    // "layout/fragment_lr_subject_list_0".
    int localizedLayoutId = layoutIds.get(layoutId);
    // Ids that belong to no layout here give 0, and this mapper yields no binding for them.
    if(localizedLayoutId <= 0) {
      return null;
    }
    // The tag is read only after the id is known to belong here, so untagged views of other
    // layouts never reach the exception.
    Object tag = view.getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Each case calls equals on the literal, so a tag of any type can be compared. A mismatch
    // throws IllegalArgumentException with the received tag in its message, rather than binding
    // the view with the wrong class.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYLEARNINGRESOURCECONTAINER: {
        if("layout/activity_learning_resource_container_0".equals(tag)) {
          return new ActivityLearningResourceContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_learning_resource_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLARTICULATE: {
        if("layout/fragment_l_r_articulate_0".equals(tag)) {
          return new FragmentLArticulateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_l_r_articulate is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLRRESOURCESELECTION: {
        if("layout/fragment_lr_resource_selection_0".equals(tag)) {
          return new FragmentLrResourceSelectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lr_resource_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLRSUBJECTLIST: {
        if("layout/fragment_lr_subject_list_0".equals(tag)) {
          return new FragmentLrSubjectListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lr_subject_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLRUNITSELECTION: {
        if("layout/fragment_lr_unit_selection_0".equals(tag)) {
          return new FragmentLrUnitSelectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lr_unit_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMLRQUIZ: {
        if("layout/list_item_lr_quiz_0".equals(tag)) {
          return new ListItemLrQuizBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_lr_quiz is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSUBJECTLIST: {
        if("layout/list_item_subject_list_0".equals(tag)) {
          return new ListItemSubjectListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_subject_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LRRESOURCECARDONE: {
        if("layout/lr_resource_card_one_0".equals(tag)) {
          return new LrResourceCardOneBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lr_resource_card_one is invalid. Received: " + tag);
      }
      case  LAYOUT_LRRESOURCECARDTWO: {
        if("layout/lr_resource_card_two_0".equals(tag)) {
          return new LrResourceCardTwoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for lr_resource_card_two is invalid. Received: " + tag);
      }
    }
    // Reached only if layoutIds holds a number with no case. Numbers 1 to 9 all have cases, so
    // every current hit returns or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Guard before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutIds.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked. Even when that tag is present and the layout is known,
    // this overload ends by returning null.
    Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    // Inverse of the switch's tag strings. For example, "layout/list_item_lr_quiz_0" gives
    // ResourceLayoutIds.list_item_lr_quiz, which getDataBinder maps to local 6 and a
    // ListItemLrQuizBinding. An unknown tag gives 0.
    Integer tmpVal = LearningResourceTagMap.tagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeping the table in a nested class means its static initializer fills the HashMap on the
   * first getLayoutId call, not when the outer class loads.
   */
  private static class LearningResourceTagMap {

    static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(9);

    static {
      // Keys must equal the literals getDataBinder accepts. If they drift apart, getLayoutId can
      // return an id whose view then fails the tag check.
      tagIds.put("layout/activity_learning_resource_container_0", ResourceLayoutIds.activity_learning_resource_container);
      tagIds.put("layout/fragment_l_r_articulate_0", ResourceLayoutIds.fragment_l_r_articulate);
      tagIds.put("layout/fragment_lr_resource_selection_0", ResourceLayoutIds.fragment_lr_resource_selection);
      tagIds.put("layout/fragment_lr_subject_list_0", ResourceLayoutIds.fragment_lr_subject_list);
      tagIds.put("layout/fragment_lr_unit_selection_0", ResourceLayoutIds.fragment_lr_unit_selection);
      tagIds.put("layout/list_item_lr_quiz_0", ResourceLayoutIds.list_item_lr_quiz);
      tagIds.put("layout/list_item_subject_list_0", ResourceLayoutIds.list_item_subject_list);
      tagIds.put("layout/lr_resource_card_one_0", ResourceLayoutIds.lr_resource_card_one);
      tagIds.put("layout/lr_resource_card_two_0", ResourceLayoutIds.lr_resource_card_two);
    }
  }

  /** Data binding 9 asks mappers for BR names; these layouts bind no variables by name. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
