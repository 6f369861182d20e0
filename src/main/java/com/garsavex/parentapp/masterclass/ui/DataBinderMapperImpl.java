/*
 * Builds the typed binding for an inflated root view of one of nineteen masterclass layouts, and
 * maps layout tag strings back to resource ids. getDataBinder converts the resource id to a local
 * number through layoutIds, returning null when the id is not listed. It requires a tag, and that
 * tag must equal the string its case expects before the binding is constructed. getLayoutId
 * answers the reverse question from MasterClassTagMap. layoutIds, the switch cases and the tag map
 * must stay in step, one entry each per layout. collectDependencies returns four other mappers,
 * ending with the masterclass data mapper, whose tables are empty.
 */
package com.garsavex.parentapp.masterclass.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import masterclass.MasterClassLayoutIds;

import masterclassbinding.ActivityMasterClassContainerBinding;
import masterclassbinding.ActivityMasterClassExoPlayerBinding;
import masterclassbinding.ActivityMasterClassYoutubeBinding;
import masterclassbinding.FragmentMasterClassAboutBinding;
import masterclassbinding.FragmentMasterClassCompletedBinding;
import masterclassbinding.FragmentMasterClassDetailBinding;
import masterclassbinding.FragmentMasterClassHomeBinding;
import masterclassbinding.FragmentMasterClassLessonsBinding;
import masterclassbinding.FragmentMasterClassWebviewBinding;
import masterclassbinding.LayoutCourseDetailTrailerTitleBinding;
import masterclassbinding.LayoutMasterClassCardItemBinding;
import masterclassbinding.LayoutMasterClassCompletedItemBinding;
import masterclassbinding.ListItemLessonBinding;
import masterclassbinding.ListItemLessonSectionBinding;
import masterclassbinding.ListItemRewardCertificateBinding;
import masterclassbinding.ListItemRewardSpecialBinding;
import masterclassbinding.ListItemRewardXpsBinding;
import masterclassbinding.ListItemWhatYouWillGetBinding;
import masterclassbinding.ListItemWhatYouWillLearnBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added. A fresh list and fresh mapper instances are built
    // on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.garsavex.parentapp.base.data.DataBinderMapperImpl());
    result.add(new com.garsavex.parentapp.base.ui.DataBinderMapperImpl());
    result.add(new com.garsavex.parentapp.masterclass.data.DataBinderMapperImpl());
    return result;
  }
  /**
   * Local numbers run from 1 to 19 with no gaps. 0 stays unused because SparseIntArray.get returns
   * 0 for an id it does not hold, which getDataBinder reads as not belonging here.
   */
  private static final int LAYOUT_ACTIVITYMASTERCLASSCONTAINER = 1;
  private static final int LAYOUT_ACTIVITYMASTERCLASSEXOPLAYER = 2;
  private static final int LAYOUT_ACTIVITYMASTERCLASSYOUTUBE = 3;
  private static final int LAYOUT_FRAGMENTMASTERCLASSABOUT = 4;
  private static final int LAYOUT_FRAGMENTMASTERCLASSCOMPLETED = 5;
  private static final int LAYOUT_FRAGMENTMASTERCLASSDETAIL = 6;
  private static final int LAYOUT_FRAGMENTMASTERCLASSHOME = 7;
  private static final int LAYOUT_FRAGMENTMASTERCLASSLESSONS = 8;
  private static final int LAYOUT_FRAGMENTMASTERCLASSWEBVIEW = 9;
  private static final int LAYOUT_LAYOUTCOURSEDETAILTRAILERTITLE = 10;
  private static final int LAYOUT_LAYOUTMASTERCLASSCARDITEM = 11;
  private static final int LAYOUT_LAYOUTMASTERCLASSCOMPLETEDITEM = 12;
  private static final int LAYOUT_LISTITEMLESSON = 13;
  private static final int LAYOUT_LISTITEMLESSONSECTION = 14;
  private static final int LAYOUT_LISTITEMREWARDCERTIFICATE = 15;
  private static final int LAYOUT_LISTITEMREWARDSPECIAL = 16;
  private static final int LAYOUT_LISTITEMREWARDXPS = 17;
  private static final int LAYOUT_LISTITEMWHATYOUWILLGET = 18;
  /**
   * A new layout would take 20. It also needs an entry in layoutIds, a case in getDataBinder and a
   * tag in MasterClassTagMap, or it resolves to null or to 0.
   */
  private static final int LAYOUT_LISTITEMWHATYOUWILLLEARN = 19;
  // Maps the module's layout resource ids to the local case numbers used below.
  private static final SparseIntArray layoutIds = new SparseIntArray(19);
  static {
    // Keys are MasterClassLayoutIds resource ids and values are the local numbers. Putting the
    // same resource id twice would keep only the later value.
    layoutIds.put(MasterClassLayoutIds.activity_master_class_container, LAYOUT_ACTIVITYMASTERCLASSCONTAINER);
    layoutIds.put(MasterClassLayoutIds.activity_master_class_exo_player, LAYOUT_ACTIVITYMASTERCLASSEXOPLAYER);
    layoutIds.put(MasterClassLayoutIds.activity_master_class_youtube, LAYOUT_ACTIVITYMASTERCLASSYOUTUBE);
    layoutIds.put(MasterClassLayoutIds.fragment_master_class_about, LAYOUT_FRAGMENTMASTERCLASSABOUT);
    layoutIds.put(MasterClassLayoutIds.fragment_master_class_completed, LAYOUT_FRAGMENTMASTERCLASSCOMPLETED);
    layoutIds.put(MasterClassLayoutIds.fragment_master_class_detail, LAYOUT_FRAGMENTMASTERCLASSDETAIL);
    layoutIds.put(MasterClassLayoutIds.fragment_master_class_home, LAYOUT_FRAGMENTMASTERCLASSHOME);
    layoutIds.put(MasterClassLayoutIds.fragment_master_class_lessons, LAYOUT_FRAGMENTMASTERCLASSLESSONS);
    layoutIds.put(MasterClassLayoutIds.fragment_master_class_webview, LAYOUT_FRAGMENTMASTERCLASSWEBVIEW);
    layoutIds.put(MasterClassLayoutIds.layout_course_detail_trailer_title, LAYOUT_LAYOUTCOURSEDETAILTRAILERTITLE);
    layoutIds.put(MasterClassLayoutIds.layout_master_class_card_item, LAYOUT_LAYOUTMASTERCLASSCARDITEM);
    layoutIds.put(MasterClassLayoutIds.layout_master_class_completed_item, LAYOUT_LAYOUTMASTERCLASSCOMPLETEDITEM);
    layoutIds.put(MasterClassLayoutIds.list_item_lesson, LAYOUT_LISTITEMLESSON);
    layoutIds.put(MasterClassLayoutIds.list_item_lesson_section, LAYOUT_LISTITEMLESSONSECTION);
    layoutIds.put(MasterClassLayoutIds.list_item_reward_certificate, LAYOUT_LISTITEMREWARDCERTIFICATE);
    layoutIds.put(MasterClassLayoutIds.list_item_reward_special, LAYOUT_LISTITEMREWARDSPECIAL);
    layoutIds.put(MasterClassLayoutIds.list_item_reward_xps, LAYOUT_LISTITEMREWARDXPS);
    layoutIds.put(MasterClassLayoutIds.list_item_what_you_will_get, LAYOUT_LISTITEMWHATYOUWILLGET);
    layoutIds.put(MasterClassLayoutIds.list_item_what_you_will_learn, LAYOUT_LISTITEMWHATYOUWILLLEARN);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: a layoutId equal to MasterClassLayoutIds.list_item_reward_xps gives 17. The
    // LAYOUT_LISTITEMREWARDXPS case then runs and needs the tag "layout/list_item_reward_xps_0".
    int localizedLayoutId = layoutIds.get(layoutId);
    // Any id missing from the table gives 0 and returns null without touching the view.
    if(localizedLayoutId <= 0) {
      return null;
    }
    // For a known layout, a missing tag raises RuntimeException. This is distinct from the
    // IllegalArgumentException thrown below for a tag that is present but wrong.
    Object tag = view.getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Each case accepts only its own tag string. A view inflated from another layout but passed
    // with this layout's id fails equals and throws, with the layout name and received tag in the
    // message.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYMASTERCLASSCONTAINER: {
        if("layout/activity_master_class_container_0".equals(tag)) {
          return new ActivityMasterClassContainerBinding(bindingComponent, view);
        }
        // Throwing here, rather than returning null, keeps a mismatched view from being wrapped in
        // ActivityMasterClassContainerBinding. Every case below follows the same pattern.
        throw new IllegalArgumentException("The tag for activity_master_class_container is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMASTERCLASSEXOPLAYER: {
        if("layout/activity_master_class_exo_player_0".equals(tag)) {
          return new ActivityMasterClassExoPlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_master_class_exo_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMASTERCLASSYOUTUBE: {
        if("layout/activity_master_class_youtube_0".equals(tag)) {
          return new ActivityMasterClassYoutubeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_master_class_youtube is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMASTERCLASSABOUT: {
        if("layout/fragment_master_class_about_0".equals(tag)) {
          return new FragmentMasterClassAboutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_master_class_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMASTERCLASSCOMPLETED: {
        if("layout/fragment_master_class_completed_0".equals(tag)) {
          return new FragmentMasterClassCompletedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_master_class_completed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMASTERCLASSDETAIL: {
        if("layout/fragment_master_class_detail_0".equals(tag)) {
          return new FragmentMasterClassDetailBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_master_class_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMASTERCLASSHOME: {
        if("layout/fragment_master_class_home_0".equals(tag)) {
          return new FragmentMasterClassHomeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_master_class_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMASTERCLASSLESSONS: {
        if("layout/fragment_master_class_lessons_0".equals(tag)) {
          return new FragmentMasterClassLessonsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_master_class_lessons is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMASTERCLASSWEBVIEW: {
        if("layout/fragment_master_class_webview_0".equals(tag)) {
          return new FragmentMasterClassWebviewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_master_class_webview is invalid. Received: " + tag);
      }
      // Cases match on the numeric value alone, so numbers above 9 behave exactly like the smaller
      // ones.
      case  LAYOUT_LAYOUTCOURSEDETAILTRAILERTITLE: {
        if("layout/layout_course_detail_trailer_title_0".equals(tag)) {
          return new LayoutCourseDetailTrailerTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_detail_trailer_title is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMASTERCLASSCARDITEM: {
        if("layout/layout_master_class_card_item_0".equals(tag)) {
          return new LayoutMasterClassCardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_master_class_card_item is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMASTERCLASSCOMPLETEDITEM: {
        if("layout/layout_master_class_completed_item_0".equals(tag)) {
          return new LayoutMasterClassCompletedItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_master_class_completed_item is invalid. Received: " + tag);
      }
      // Tags are compared whole. "layout/list_item_lesson_section_0" does not match here despite
      // the shared start; it belongs to case 14.
      case  LAYOUT_LISTITEMLESSON: {
        if("layout/list_item_lesson_0".equals(tag)) {
          return new ListItemLessonBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_lesson is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMLESSONSECTION: {
        if("layout/list_item_lesson_section_0".equals(tag)) {
          return new ListItemLessonSectionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_lesson_section is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMREWARDCERTIFICATE: {
        if("layout/list_item_reward_certificate_0".equals(tag)) {
          return new ListItemRewardCertificateBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_reward_certificate is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMREWARDSPECIAL: {
        if("layout/list_item_reward_special_0".equals(tag)) {
          return new ListItemRewardSpecialBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_reward_special is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMREWARDXPS: {
        if("layout/list_item_reward_xps_0".equals(tag)) {
          return new ListItemRewardXpsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_reward_xps is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWHATYOUWILLGET: {
        if("layout/list_item_what_you_will_get_0".equals(tag)) {
          return new ListItemWhatYouWillGetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_what_you_will_get is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMWHATYOUWILLLEARN: {
        if("layout/list_item_what_you_will_learn_0".equals(tag)) {
          return new ListItemWhatYouWillLearnBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_what_you_will_learn is invalid. Received: " + tag);
      }
    }
    // Only reachable if layoutIds held a number with no case. With cases 1 to 19 present, every
    // hit returns or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Checked first so views[0] is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same membership test as the single-view overload: an unknown id returns null before any tag
    // is read.
    if(layoutIds.get(layoutId) <= 0) {
      return null;
    }
    // Only the first root's tag is inspected. Past this check the method returns null for every
    // layout, so a tagged multi-root call gets no binding from this mapper.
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
    // Example: "layout/fragment_master_class_home_0" gives
    // MasterClassLayoutIds.fragment_master_class_home, and passing that id to getDataBinder
    // reaches case 7. A null or unlisted tag gives 0.
    Integer tmpVal = MasterClassTagMap.tagIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The nested holder defers building the 19-entry HashMap until getLayoutId first reads it,
   * instead of doing it when DataBinderMapperImpl loads.
   */
  private static class MasterClassTagMap {

    static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(19);

    static {
      // Every key must equal the literal its case in getDataBinder accepts. If the two drift
      // apart, getLayoutId can hand out an id whose view then fails that case's tag check and
      // throws.
      tagIds.put("layout/activity_master_class_container_0", MasterClassLayoutIds.activity_master_class_container);
      tagIds.put("layout/activity_master_class_exo_player_0", MasterClassLayoutIds.activity_master_class_exo_player);
      tagIds.put("layout/activity_master_class_youtube_0", MasterClassLayoutIds.activity_master_class_youtube);
      tagIds.put("layout/fragment_master_class_about_0", MasterClassLayoutIds.fragment_master_class_about);
      tagIds.put("layout/fragment_master_class_completed_0", MasterClassLayoutIds.fragment_master_class_completed);
      tagIds.put("layout/fragment_master_class_detail_0", MasterClassLayoutIds.fragment_master_class_detail);
      tagIds.put("layout/fragment_master_class_home_0", MasterClassLayoutIds.fragment_master_class_home);
      tagIds.put("layout/fragment_master_class_lessons_0", MasterClassLayoutIds.fragment_master_class_lessons);
      tagIds.put("layout/fragment_master_class_webview_0", MasterClassLayoutIds.fragment_master_class_webview);
      tagIds.put("layout/layout_course_detail_trailer_title_0", MasterClassLayoutIds.layout_course_detail_trailer_title);
      tagIds.put("layout/layout_master_class_card_item_0", MasterClassLayoutIds.layout_master_class_card_item);
      tagIds.put("layout/layout_master_class_completed_item_0", MasterClassLayoutIds.layout_master_class_completed_item);
      tagIds.put("layout/list_item_lesson_0", MasterClassLayoutIds.list_item_lesson);
      tagIds.put("layout/list_item_lesson_section_0", MasterClassLayoutIds.list_item_lesson_section);
      tagIds.put("layout/list_item_reward_certificate_0", MasterClassLayoutIds.list_item_reward_certificate);
      tagIds.put("layout/list_item_reward_special_0", MasterClassLayoutIds.list_item_reward_special);
      tagIds.put("layout/list_item_reward_xps_0", MasterClassLayoutIds.list_item_reward_xps);
      tagIds.put("layout/list_item_what_you_will_get_0", MasterClassLayoutIds.list_item_what_you_will_get);
      tagIds.put("layout/list_item_what_you_will_learn_0", MasterClassLayoutIds.list_item_what_you_will_learn);
    }
  }

  /** Data binding 9 asks mappers for BR names; these layouts bind no variables by name. */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
