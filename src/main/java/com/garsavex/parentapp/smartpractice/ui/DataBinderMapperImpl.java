/*
 * Turns an inflated view into the matching binding object for the twenty-five layouts listed here,
 * and turns a view's string tag back into its layout resource id. A layout resource id goes
 * through layoutCodes to a small local code from 1 to 25. The switch in getDataBinder then picks
 * the binding class for that code, and the view's tag must equal the expected "layout/<name>_0"
 * string or the call throws. InnerLayoutIdLookup holds the tag-to-id table for the reverse
 * direction, and collectDependencies names four further mappers. Both tables and the switch must
 * list the same layouts for a tag to lead back to a binding.
 */
package com.garsavex.parentapp.smartpractice.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.ItemQuestionNumberNavBinding;
import binding.SmartPracticeContainerBinding;
import binding.LayoutAskDoubtBinding;
import binding.FragArticulateShowSolutionBinding;
import binding.LayoutInfoAlreadyAttemptedBinding;
import binding.FragmentArticulateQuestionBinding;
import binding.LayoutQuestionContainerBinding;
import binding.FragmentH5pQuestionBinding;
import binding.LayoutQuestionListBinding;
import binding.FragmentObjectiveQuestionBinding;
import binding.LayoutScenarioBinding;
import binding.FragmentQuestionContainerBinding;
import binding.LayoutSolutionSheetBinding;
import binding.FragmentQuestionListBinding;
import binding.ListItemPartBinding;
import binding.FragmentSubjectiveQuestionBinding;
import binding.ListItemQuestionGridArticulateBinding;
import binding.FragmentUnitListBinding;
import binding.ListItemQuestionGridBinding;
import binding.ItemOptionGridBinding;
import binding.ListItemSubjectSpBinding;
import binding.ItemOptionLinearBinding;
import binding.ListItemUnitListBinding;
import binding.ItemPartNameBinding;
import binding.ItemQuestionNumberBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import resources.LayoutIds;

/**
 * Every public method answers only for its own layouts: an id or tag it does not know gives null
 * or 0 rather than an error, which leaves that layout for another mapper to handle.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes run from 1 upward with no gaps, and 0 is kept free because SparseIntArray.get
   * returns 0 for a missing key. A code of 0 could not be told apart from an unknown layout. A new
   * layout needs a new constant here, a put in the static block, a switch case and an sKeys entry.
   */
  private static final int LAYOUT_ACTIVITYSMARTPRACTICECONTAINER = 1;

  private static final int LAYOUT_FRAGARTICULATESHOWSOLUTION = 2;

  private static final int LAYOUT_FRAGMENTARTICULATEQUESTION = 3;

  private static final int LAYOUT_FRAGMENTH5PQUESTION = 4;

  private static final int LAYOUT_FRAGMENTOBJECTIVEQUESTION = 5;

  private static final int LAYOUT_FRAGMENTQUESTIONCONTAINER = 6;

  private static final int LAYOUT_FRAGMENTQUESTIONLIST = 7;

  private static final int LAYOUT_FRAGMENTSUBJECTIVEQUESTION = 8;

  private static final int LAYOUT_FRAGMENTUNITLIST = 9;

  private static final int LAYOUT_ITEMOPTIONGRID = 10;

  private static final int LAYOUT_ITEMOPTIONLINEAR = 11;

  private static final int LAYOUT_ITEMPARTNAME = 12;

  private static final int LAYOUT_ITEMQUESTIONNUMBER = 13;

  private static final int LAYOUT_ITEMQUESTIONNUMBERNAV = 14;

  private static final int LAYOUT_LAYOUTASKDOUBT = 15;

  private static final int LAYOUT_LAYOUTINFOALREADYATTEMPTED = 16;

  private static final int LAYOUT_LAYOUTQUESTIONCONTAINER = 17;

  private static final int LAYOUT_LAYOUTQUESTIONLIST = 18;

  private static final int LAYOUT_LAYOUTSCENARIO = 19;

  private static final int LAYOUT_LAYOUTSOLUTIONSHEET = 20;

  private static final int LAYOUT_LISTITEMPART = 21;

  private static final int LAYOUT_LISTITEMQUESTIONGRID = 22;

  private static final int LAYOUT_LISTITEMQUESTIONGRIDARTICULATE = 23;

  private static final int LAYOUT_LISTITEMSUBJECTSP = 24;

  private static final int LAYOUT_LISTITEMUNITLIST = 25;

  /**
   * Keyed by layout resource id, valued by local code; 25 is only the starting capacity, matching
   * the number of puts below, and the array grows if more are added.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(25);

  static {
    // Filled once at class initialisation, so the table is complete before any getDataBinder call
    // reads it; the order of these puts does not affect lookup.
    layoutCodes.put(LayoutIds.activity_smart_practice_container, LAYOUT_ACTIVITYSMARTPRACTICECONTAINER);
    layoutCodes.put(LayoutIds.frag_articulate_show_solution, LAYOUT_FRAGARTICULATESHOWSOLUTION);
    layoutCodes.put(LayoutIds.fragment_articulate_question, LAYOUT_FRAGMENTARTICULATEQUESTION);
    layoutCodes.put(LayoutIds.fragment_h5p_question, LAYOUT_FRAGMENTH5PQUESTION);
    layoutCodes.put(LayoutIds.fragment_objective_question, LAYOUT_FRAGMENTOBJECTIVEQUESTION);
    layoutCodes.put(LayoutIds.fragment_question_container, LAYOUT_FRAGMENTQUESTIONCONTAINER);
    layoutCodes.put(LayoutIds.fragment_question_list, LAYOUT_FRAGMENTQUESTIONLIST);
    layoutCodes.put(LayoutIds.fragment_subjective_question, LAYOUT_FRAGMENTSUBJECTIVEQUESTION);
    layoutCodes.put(LayoutIds.fragment_unit_list, LAYOUT_FRAGMENTUNITLIST);
    layoutCodes.put(LayoutIds.item_option_grid, LAYOUT_ITEMOPTIONGRID);
    layoutCodes.put(LayoutIds.item_option_linear, LAYOUT_ITEMOPTIONLINEAR);
    layoutCodes.put(LayoutIds.item_part_name, LAYOUT_ITEMPARTNAME);
    layoutCodes.put(LayoutIds.item_question_number, LAYOUT_ITEMQUESTIONNUMBER);
    layoutCodes.put(LayoutIds.item_question_number_nav, LAYOUT_ITEMQUESTIONNUMBERNAV);
    layoutCodes.put(LayoutIds.layout_ask_doubt, LAYOUT_LAYOUTASKDOUBT);
    layoutCodes.put(LayoutIds.layout_info_already_attempted, LAYOUT_LAYOUTINFOALREADYATTEMPTED);
    layoutCodes.put(LayoutIds.layout_question_container, LAYOUT_LAYOUTQUESTIONCONTAINER);
    layoutCodes.put(LayoutIds.layout_question_list, LAYOUT_LAYOUTQUESTIONLIST);
    layoutCodes.put(LayoutIds.layout_scenario, LAYOUT_LAYOUTSCENARIO);
    layoutCodes.put(LayoutIds.layout_solution_sheet, LAYOUT_LAYOUTSOLUTIONSHEET);
    layoutCodes.put(LayoutIds.list_item_part, LAYOUT_LISTITEMPART);
    layoutCodes.put(LayoutIds.list_item_question_grid, LAYOUT_LISTITEMQUESTIONGRID);
    layoutCodes.put(LayoutIds.list_item_question_grid_articulate, LAYOUT_LISTITEMQUESTIONGRIDARTICULATE);
    layoutCodes.put(LayoutIds.list_item_subject_sp, LAYOUT_LISTITEMSUBJECTSP);
    layoutCodes.put(LayoutIds.list_item_unit_list, LAYOUT_LISTITEMUNITLIST);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added; a fresh instance of each is created on every
    // call, and the list keeps the order in which they are added here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garsavex.parentapp.base.data.DataBinderMapperImpl());
    result.add(new com.garsavex.parentapp.base.ui.DataBinderMapperImpl());
    result.add(new com.garsavex.parentapp.smartpractice.data.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A layoutId this mapper does not list is absent, so get returns the default 0 and the method
    // goes straight to the final null. For example, LayoutIds.item_option_grid gives 10, which
    // selects the LAYOUT_ITEMOPTIONGRID case.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is an error rather than a miss, since the tag is
      // what every case below compares against.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and otherwise throws, so a view tagged for a
      // different layout never gets the wrong binding class. Passing LayoutIds.item_option_grid
      // with a view tagged "layout/item_option_linear_0" reaches case 10 and throws
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSMARTPRACTICECONTAINER: {
          // equals is called on the literal, so a tag that is not a String simply fails the match
          // and leads to the exception, with the tag's toString in the message.
          if("layout/activity_smart_practice_container_0".equals(tag)) {
            return new SmartPracticeContainerBinding(component, view);
          }
          // The message names the expected layout and the tag actually found, which shows when a
          // view inflated from one layout is being bound as another.
          throw new IllegalArgumentException("The tag for activity_smart_practice_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGARTICULATESHOWSOLUTION: {
          if("layout/frag_articulate_show_solution_0".equals(tag)) {
            return new FragArticulateShowSolutionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_articulate_show_solution is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARTICULATEQUESTION: {
          if("layout/fragment_articulate_question_0".equals(tag)) {
            return new FragmentArticulateQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_articulate_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTH5PQUESTION: {
          if("layout/fragment_h5p_question_0".equals(tag)) {
            return new FragmentH5pQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_h5p_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOBJECTIVEQUESTION: {
          if("layout/fragment_objective_question_0".equals(tag)) {
            return new FragmentObjectiveQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_objective_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONCONTAINER: {
          if("layout/fragment_question_container_0".equals(tag)) {
            return new FragmentQuestionContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_container is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONLIST: {
          if("layout/fragment_question_list_0".equals(tag)) {
            return new FragmentQuestionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBJECTIVEQUESTION: {
          if("layout/fragment_subjective_question_0".equals(tag)) {
            return new FragmentSubjectiveQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subjective_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUNITLIST: {
          if("layout/fragment_unit_list_0".equals(tag)) {
            return new FragmentUnitListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_unit_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONGRID: {
          if("layout/item_option_grid_0".equals(tag)) {
            return new ItemOptionGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONLINEAR: {
          if("layout/item_option_linear_0".equals(tag)) {
            return new ItemOptionLinearBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_linear is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARTNAME: {
          if("layout/item_part_name_0".equals(tag)) {
            return new ItemPartNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_part_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONNUMBER: {
          if("layout/item_question_number_0".equals(tag)) {
            return new ItemQuestionNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONNUMBERNAV: {
          if("layout/item_question_number_nav_0".equals(tag)) {
            return new ItemQuestionNumberNavBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_number_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTASKDOUBT: {
          if("layout/layout_ask_doubt_0".equals(tag)) {
            return new LayoutAskDoubtBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_ask_doubt is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINFOALREADYATTEMPTED: {
          if("layout/layout_info_already_attempted_0".equals(tag)) {
            return new LayoutInfoAlreadyAttemptedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_info_already_attempted is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUESTIONCONTAINER: {
          if("layout/layout_question_container_0".equals(tag)) {
            return new LayoutQuestionContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_question_container is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTQUESTIONLIST: {
          if("layout/layout_question_list_0".equals(tag)) {
            return new LayoutQuestionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_question_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSCENARIO: {
          if("layout/layout_scenario_0".equals(tag)) {
            return new LayoutScenarioBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_scenario is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSOLUTIONSHEET: {
          if("layout/layout_solution_sheet_0".equals(tag)) {
            return new LayoutSolutionSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_solution_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMPART: {
          if("layout/list_item_part_0".equals(tag)) {
            return new ListItemPartBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_part is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMQUESTIONGRID: {
          if("layout/list_item_question_grid_0".equals(tag)) {
            return new ListItemQuestionGridBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_question_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMQUESTIONGRIDARTICULATE: {
          if("layout/list_item_question_grid_articulate_0".equals(tag)) {
            return new ListItemQuestionGridArticulateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_question_grid_articulate is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMSUBJECTSP: {
          if("layout/list_item_subject_sp_0".equals(tag)) {
            return new ListItemSubjectSpBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_subject_sp is invalid. Received: " + tag);
        }
        // Last code, 25, which matches the size given to both layoutCodes and sKeys.
        case  LAYOUT_LISTITEMUNITLIST: {
          if("layout/list_item_unit_list_0".equals(tag)) {
            return new ListItemUnitListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_unit_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout this mapper does not list; every listed code either returns a
    // binding or throws inside its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array is treated as no match rather than an error, and this check comes
    // first so views[0] below cannot fail on a null array or a missing index.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case exists, so for a listed layout with a tagged first view, control falls out of the
      // switch to null. This overload therefore yields no binding for any layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0, the same value as an unknown tag, so callers cannot tell the
    // two apart.
    if (tag == null) {
      return 0;
    }
    // Exact match on the full tag string; for example "layout/layout_scenario_0" returns
    // LayoutIds.layout_scenario, which layoutCodes in turn maps to 19. Unboxing happens only after
    // the null check, so a miss does not throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: Java initialises it, and so builds sKeys, only on the first getLayoutId call,
   * not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    private static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each key is the same string its switch case compares against, and each value the same
      // resource id used in layoutCodes; changing one side without the other breaks the path from
      // tag to binding.
      sKeys.put("layout/activity_smart_practice_container_0", LayoutIds.activity_smart_practice_container);
      sKeys.put("layout/frag_articulate_show_solution_0", LayoutIds.frag_articulate_show_solution);
      sKeys.put("layout/fragment_articulate_question_0", LayoutIds.fragment_articulate_question);
      sKeys.put("layout/fragment_h5p_question_0", LayoutIds.fragment_h5p_question);
      sKeys.put("layout/fragment_objective_question_0", LayoutIds.fragment_objective_question);
      sKeys.put("layout/fragment_question_container_0", LayoutIds.fragment_question_container);
      sKeys.put("layout/fragment_question_list_0", LayoutIds.fragment_question_list);
      sKeys.put("layout/fragment_subjective_question_0", LayoutIds.fragment_subjective_question);
      sKeys.put("layout/fragment_unit_list_0", LayoutIds.fragment_unit_list);
      sKeys.put("layout/item_option_grid_0", LayoutIds.item_option_grid);
      sKeys.put("layout/item_option_linear_0", LayoutIds.item_option_linear);
      sKeys.put("layout/item_part_name_0", LayoutIds.item_part_name);
      sKeys.put("layout/item_question_number_0", LayoutIds.item_question_number);
      sKeys.put("layout/item_question_number_nav_0", LayoutIds.item_question_number_nav);
      sKeys.put("layout/layout_ask_doubt_0", LayoutIds.layout_ask_doubt);
      sKeys.put("layout/layout_info_already_attempted_0", LayoutIds.layout_info_already_attempted);
      sKeys.put("layout/layout_question_container_0", LayoutIds.layout_question_container);
      sKeys.put("layout/layout_question_list_0", LayoutIds.layout_question_list);
      sKeys.put("layout/layout_scenario_0", LayoutIds.layout_scenario);
      sKeys.put("layout/layout_solution_sheet_0", LayoutIds.layout_solution_sheet);
      sKeys.put("layout/list_item_part_0", LayoutIds.list_item_part);
      sKeys.put("layout/list_item_question_grid_0", LayoutIds.list_item_question_grid);
      sKeys.put("layout/list_item_question_grid_articulate_0", LayoutIds.list_item_question_grid_articulate);
      sKeys.put("layout/list_item_subject_sp_0", LayoutIds.list_item_subject_sp);
      sKeys.put("layout/list_item_unit_list_0", LayoutIds.list_item_unit_list);
    }
  }

  /** Data binding 9 asks mappers for BR names; these layouts bind no variables by name. */
  @Override
  public String convertBrIdToString(int localId) {
    // Any id, listed or not, yields null.
    return null;
  }
}
