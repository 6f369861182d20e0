/*
 * Maps Android layout resource ids to typed binding objects for the layouts of this package, and
 * maps layout tag strings back to those resource ids. A static SparseIntArray turns each resource
 * id from LayoutIds into a private slot number from 1 to 52. getDataBinder reads the root view's
 * tag, picks one of two factory methods by slot range, and the matching case checks that the tag
 * equals the exact string for that layout before constructing its binding class. getLayoutId runs
 * the reverse lookup through a static tag-to-id HashMap held in a nested class.
 * collectDependencies returns four further mappers, so a layout this one does not recognise, for
 * which it returns null, can be resolved by another mapper.
 */
package com.garsavex.parentapp.aristotle.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import resources.LayoutIds;

import databinding.ActivityAristotleContainerBinding2;
import databinding.ActivityHomeWorkContainerBinding;
import databinding.BottomSheetDialogChoosePlayActivityBinding;
import databinding.BottomSheetGiftXpsBinding;
import databinding.ErrorScreenLayoutBinding;
import databinding.FooterQuizOptionsBinding;
import databinding.FragmentCorrectedHomeworkBinding;
import databinding.FragmentH5pHomeworkWebviewBinding;
import databinding.FragmentHomeWorkL3Binding;
import databinding.FragmentHomeWorkRepoCommonBinding;
import databinding.FragmentHwQuizListBinding;
import databinding.FragmentHwUnitSelectionBinding;
import databinding.FragmentQuizQuestionBinding;
import databinding.FragmentQuizSummaryBinding;
import databinding.FragmentSubmitHomeworkBinding;
import databinding.FragmentTodayHomeWorkBinding;
import databinding.FragmentXpsCelebrationBinding;
import databinding.ItemCorrectedHwPhotosBinding;
import databinding.ItemLayoutPdfSolutionBinding;
import databinding.ItemQuizHeaderSummaryBinding;
import databinding.ItemQuizOptionSummaryBinding;
import databinding.ItemQuizOptionsBinding;
import databinding.ItemQuizSummaryBinding;
import databinding.LayoutAttachementTypeBinding;
import databinding.LayoutDayPlanDetailBinding;
import databinding.LayoutFullProgressBinding;
import databinding.LayoutHomeworkActivityBinding;
import databinding.LayoutHomeworkDetailListItemBinding;
import databinding.LayoutHomeworkListItemBinding;
import databinding.LayoutHwDayListBinding;
import databinding.LayoutNoDataBinding;
import databinding.LayoutNoDataKidsBinding;
import databinding.LayoutNoImagesBinding;
import databinding.LayoutPdfHomeworkBinding;
import databinding.LayoutPdfSolListDialogBinding;
import databinding.LayoutSubjectCardsBinding;
import databinding.LayoutTakePhotoDialogBinding;
import databinding.LayoutTodayHomeworkListItemBinding;
import databinding.LayoutUploadedHomeworkBinding;
import databinding.LayoutUploadedResponseBinding;
import databinding.LayoutVideoHomeworkBinding;
import databinding.LayoutViewHomeworkBinding;
import databinding.LayoutXpsCelebrationBinding;
import databinding.ListItemHwQuizBinding;
import databinding.ListItemHwQuizDayPlanBinding;
import databinding.ListItemPlayHomeworkBinding;
import databinding.ListItemQuizBinding;
import databinding.ListItemQuizSubjectBinding;
import databinding.ListItemSubjectBinding;
import databinding.ListItemSubjectV2Binding;
import databinding.ListItemUnitShellBinding;
import databinding.ListItemsSubjectCardsBinding;

/**
 * Has no instance fields; all lookup state lives in the static tables, so every instance behaves
 * the same and the tables are built once per class load, not per instance.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Slot numbers run from 1 to 52 with no gaps, in the same order as the imports and the static
     * block. They must stay positive because SparseIntArray.get returns 0 for a missing key and
     * getDataBinder treats 0 as not found. A slot's value also picks its factory: (slot - 1) / 50
     * gives 0 for slots 1 to 50 and 1 for slots 51 and 52.
     */
    private static final int LAYOUT_ACTIVITYARISTOTLECONTAINER = 1;

    private static final int LAYOUT_ACTIVITYHOMEWORKCONTAINER = 2;

    private static final int LAYOUT_BOTTOMSHEETDIALOGCHOOSEPLAYACTIVITY = 3;

    private static final int LAYOUT_BOTTOMSHEETGIFTXPS = 4;

    private static final int LAYOUT_ERRORSCREENLAYOUT = 5;

    private static final int LAYOUT_FOOTERQUIZOPTIONS = 6;

    private static final int LAYOUT_FRAGMENTCORRECTEDHOMEWORK = 7;

    /**
     * Slot 8 keeps the h5p spelling exactly as the layout name has it; the tag string checked for
     * this slot and the LayoutTags key must use the same spelling.
     */
    private static final int LAYOUT_FRAGMENTH5PHOMEWORKWEBVIEW = 8;

    private static final int LAYOUT_FRAGMENTHOMEWORKL3 = 9;

    private static final int LAYOUT_FRAGMENTHOMEWORKREPOCOMMON = 10;

    private static final int LAYOUT_FRAGMENTHWQUIZLIST = 11;

    private static final int LAYOUT_FRAGMENTHWUNITSELECTION = 12;

    private static final int LAYOUT_FRAGMENTQUIZQUESTION = 13;

    private static final int LAYOUT_FRAGMENTQUIZSUMMARY = 14;

    private static final int LAYOUT_FRAGMENTSUBMITHOMEWORK = 15;

    private static final int LAYOUT_FRAGMENTTODAYHOMEWORK = 16;

    private static final int LAYOUT_FRAGMENTXPSCELEBRATION = 17;

    private static final int LAYOUT_ITEMCORRECTEDHWPHOTOS = 18;

    private static final int LAYOUT_ITEMLAYOUTPDFSOLUTION = 19;

    private static final int LAYOUT_ITEMQUIZHEADERSUMMARY = 20;

    private static final int LAYOUT_ITEMQUIZOPTIONSUMMARY = 21;

    private static final int LAYOUT_ITEMQUIZOPTIONS = 22;

    private static final int LAYOUT_ITEMQUIZSUMMARY = 23;

    private static final int LAYOUT_LAYOUTATTACHEMENTTYPE = 24;

    private static final int LAYOUT_LAYOUTDAYPLANDETAIL = 25;

    private static final int LAYOUT_LAYOUTFULLPROGRESS = 26;

    private static final int LAYOUT_LAYOUTHOMEWORKACTIVITY = 27;

    private static final int LAYOUT_LAYOUTHOMEWORKDETAILLISTITEM = 28;

    private static final int LAYOUT_LAYOUTHOMEWORKLISTITEM = 29;

    private static final int LAYOUT_LAYOUTHWDAYLIST = 30;

    private static final int LAYOUT_LAYOUTNODATA = 31;

    /**
     * Slot 32 is a separate layout from slot 31 even though its name extends that one, with its
     * own tag, binding class and case.
     */
    private static final int LAYOUT_LAYOUTNODATAKIDS = 32;

    private static final int LAYOUT_LAYOUTNOIMAGES = 33;

    private static final int LAYOUT_LAYOUTPDFHOMEWORK = 34;

    private static final int LAYOUT_LAYOUTPDFSOLLISTDIALOG = 35;

    private static final int LAYOUT_LAYOUTSUBJECTCARDS = 36;

    private static final int LAYOUT_LAYOUTTAKEPHOTODIALOG = 37;

    private static final int LAYOUT_LAYOUTTODAYHOMEWORKLISTITEM = 38;

    private static final int LAYOUT_LAYOUTUPLOADEDHOMEWORK = 39;

    private static final int LAYOUT_LAYOUTUPLOADEDRESPONSE = 40;

    private static final int LAYOUT_LAYOUTVIDEOHOMEWORK = 41;

    private static final int LAYOUT_LAYOUTVIEWHOMEWORK = 42;

    /**
     * Slot 43 is a different layout from slot 17, fragment_xps_celebration; the two have distinct
     * tags and binding classes and are not interchangeable.
     */
    private static final int LAYOUT_LAYOUTXPSCELEBRATION = 43;

    private static final int LAYOUT_LISTITEMHWQUIZ = 44;

    private static final int LAYOUT_LISTITEMHWQUIZDAYPLAN = 45;

    private static final int LAYOUT_LISTITEMPLAYHOMEWORK = 46;

    private static final int LAYOUT_LISTITEMQUIZ = 47;

    private static final int LAYOUT_LISTITEMQUIZSUBJECT = 48;

    private static final int LAYOUT_LISTITEMSUBJECT = 49;

    /**
     * Slot 50 is the last one createGroupOneBinding handles, since (50 - 1) / 50 = 0.
     */
    private static final int LAYOUT_LISTITEMSUBJECTV2 = 50;

    /**
     * Slot 51 is the first one routed to createGroupTwoBinding, since (51 - 1) / 50 = 1.
     */
    private static final int LAYOUT_LISTITEMUNITSHELL = 51;

    /**
     * Highest slot in use. A new layout placed after it would get 53, and (53 - 1) / 50 = 1 also
     * sends it to createGroupTwoBinding, so its case belongs in that switch.
     */
    private static final int LAYOUT_LISTITEMSSUBJECTCARDS = 52;

    /**
     * Keyed by the LayoutIds resource id and valued by slot. The initial capacity of 52 matches
     * the number of puts below. SparseIntArray keeps its keys sorted and finds them by binary
     * search, and it stores plain ints with no boxing.
     */
    private static final SparseIntArray layoutIdsBySlot = new SparseIntArray(52);

    static {
        // Filled once when the class is initialised and only read afterwards. If two LayoutIds
        // fields ever held the same value, the later put would overwrite the earlier slot, because
        // a SparseIntArray keeps one value per key. A layout added here also needs its own slot
        // constant, a case in the factory its slot selects, and a tag entry in LayoutTags;
        // otherwise getDataBinder and getLayoutId stop agreeing.
        layoutIdsBySlot.put(LayoutIds.activity_aristotle_container, LAYOUT_ACTIVITYARISTOTLECONTAINER);
        layoutIdsBySlot.put(LayoutIds.activity_home_work_container, LAYOUT_ACTIVITYHOMEWORKCONTAINER);
        layoutIdsBySlot.put(LayoutIds.bottom_sheet_dialog_choose_play_activity, LAYOUT_BOTTOMSHEETDIALOGCHOOSEPLAYACTIVITY);
        layoutIdsBySlot.put(LayoutIds.bottom_sheet_gift_xps, LAYOUT_BOTTOMSHEETGIFTXPS);
        layoutIdsBySlot.put(LayoutIds.error_screen_layout, LAYOUT_ERRORSCREENLAYOUT);
        layoutIdsBySlot.put(LayoutIds.footer_quiz_options, LAYOUT_FOOTERQUIZOPTIONS);
        layoutIdsBySlot.put(LayoutIds.fragment_corrected_homework, LAYOUT_FRAGMENTCORRECTEDHOMEWORK);
        layoutIdsBySlot.put(LayoutIds.fragment_h5p_homework_webview, LAYOUT_FRAGMENTH5PHOMEWORKWEBVIEW);
        layoutIdsBySlot.put(LayoutIds.fragment_home_work_l3, LAYOUT_FRAGMENTHOMEWORKL3);
        layoutIdsBySlot.put(LayoutIds.fragment_home_work_repo_common, LAYOUT_FRAGMENTHOMEWORKREPOCOMMON);
        layoutIdsBySlot.put(LayoutIds.fragment_hw_quiz_list, LAYOUT_FRAGMENTHWQUIZLIST);
        layoutIdsBySlot.put(LayoutIds.fragment_hw_unit_selection, LAYOUT_FRAGMENTHWUNITSELECTION);
        layoutIdsBySlot.put(LayoutIds.fragment_quiz_question, LAYOUT_FRAGMENTQUIZQUESTION);
        layoutIdsBySlot.put(LayoutIds.fragment_quiz_summary, LAYOUT_FRAGMENTQUIZSUMMARY);
        layoutIdsBySlot.put(LayoutIds.fragment_submit_homework, LAYOUT_FRAGMENTSUBMITHOMEWORK);
        layoutIdsBySlot.put(LayoutIds.fragment_today_home_work, LAYOUT_FRAGMENTTODAYHOMEWORK);
        layoutIdsBySlot.put(LayoutIds.fragment_xps_celebration, LAYOUT_FRAGMENTXPSCELEBRATION);
        layoutIdsBySlot.put(LayoutIds.item_corrected_hw_photos, LAYOUT_ITEMCORRECTEDHWPHOTOS);
        layoutIdsBySlot.put(LayoutIds.item_layout_pdf_solution, LAYOUT_ITEMLAYOUTPDFSOLUTION);
        layoutIdsBySlot.put(LayoutIds.item_quiz_header_summary, LAYOUT_ITEMQUIZHEADERSUMMARY);
        layoutIdsBySlot.put(LayoutIds.item_quiz_option_summary, LAYOUT_ITEMQUIZOPTIONSUMMARY);
        layoutIdsBySlot.put(LayoutIds.item_quiz_options, LAYOUT_ITEMQUIZOPTIONS);
        layoutIdsBySlot.put(LayoutIds.item_quiz_summary, LAYOUT_ITEMQUIZSUMMARY);
        layoutIdsBySlot.put(LayoutIds.layout_attachement_type, LAYOUT_LAYOUTATTACHEMENTTYPE);
        layoutIdsBySlot.put(LayoutIds.layout_day_plan_detail, LAYOUT_LAYOUTDAYPLANDETAIL);
        layoutIdsBySlot.put(LayoutIds.layout_full_progress, LAYOUT_LAYOUTFULLPROGRESS);
        layoutIdsBySlot.put(LayoutIds.layout_homework_activity, LAYOUT_LAYOUTHOMEWORKACTIVITY);
        layoutIdsBySlot.put(LayoutIds.layout_homework_detail_list_item, LAYOUT_LAYOUTHOMEWORKDETAILLISTITEM);
        layoutIdsBySlot.put(LayoutIds.layout_homework_list_item, LAYOUT_LAYOUTHOMEWORKLISTITEM);
        layoutIdsBySlot.put(LayoutIds.layout_hw_day_list, LAYOUT_LAYOUTHWDAYLIST);
        layoutIdsBySlot.put(LayoutIds.layout_no_data, LAYOUT_LAYOUTNODATA);
        layoutIdsBySlot.put(LayoutIds.layout_no_data_kids, LAYOUT_LAYOUTNODATAKIDS);
        layoutIdsBySlot.put(LayoutIds.layout_no_images, LAYOUT_LAYOUTNOIMAGES);
        layoutIdsBySlot.put(LayoutIds.layout_pdf_homework, LAYOUT_LAYOUTPDFHOMEWORK);
        layoutIdsBySlot.put(LayoutIds.layout_pdf_sol_list_dialog, LAYOUT_LAYOUTPDFSOLLISTDIALOG);
        layoutIdsBySlot.put(LayoutIds.layout_subject_cards, LAYOUT_LAYOUTSUBJECTCARDS);
        layoutIdsBySlot.put(LayoutIds.layout_take_photo_dialog, LAYOUT_LAYOUTTAKEPHOTODIALOG);
        layoutIdsBySlot.put(LayoutIds.layout_today_homework_list_item, LAYOUT_LAYOUTTODAYHOMEWORKLISTITEM);
        layoutIdsBySlot.put(LayoutIds.layout_uploaded_homework, LAYOUT_LAYOUTUPLOADEDHOMEWORK);
        layoutIdsBySlot.put(LayoutIds.layout_uploaded_response, LAYOUT_LAYOUTUPLOADEDRESPONSE);
        layoutIdsBySlot.put(LayoutIds.layout_video_homework, LAYOUT_LAYOUTVIDEOHOMEWORK);
        layoutIdsBySlot.put(LayoutIds.layout_view_homework, LAYOUT_LAYOUTVIEWHOMEWORK);
        layoutIdsBySlot.put(LayoutIds.layout_xps_celebration, LAYOUT_LAYOUTXPSCELEBRATION);
        layoutIdsBySlot.put(LayoutIds.list_item_hw_quiz, LAYOUT_LISTITEMHWQUIZ);
        layoutIdsBySlot.put(LayoutIds.list_item_hw_quiz_day_plan, LAYOUT_LISTITEMHWQUIZDAYPLAN);
        layoutIdsBySlot.put(LayoutIds.list_item_play_homework, LAYOUT_LISTITEMPLAYHOMEWORK);
        layoutIdsBySlot.put(LayoutIds.list_item_quiz, LAYOUT_LISTITEMQUIZ);
        layoutIdsBySlot.put(LayoutIds.list_item_quiz_subject, LAYOUT_LISTITEMQUIZSUBJECT);
        layoutIdsBySlot.put(LayoutIds.list_item_subject, LAYOUT_LISTITEMSUBJECT);
        layoutIdsBySlot.put(LayoutIds.list_item_subject_v2, LAYOUT_LISTITEMSUBJECTV2);
        layoutIdsBySlot.put(LayoutIds.list_item_unit_shell, LAYOUT_LISTITEMUNITSHELL);
        // Last of the 52 puts, one for each slot constant above.
        layoutIdsBySlot.put(LayoutIds.list_items_subject_cards, LAYOUT_LISTITEMSSUBJECTCARDS);
    }

    /**
     * Builds a fresh list with fresh mapper instances on every call. Order is kept by the
     * ArrayList: the androidx base adapters mapper first, then the three app mappers.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 4 matches the four adds that follow, so the list never grows.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
        // The base adapters mapper comes from the androidx data binding library. The next three
        // are the DataBinderMapperImpl classes of sibling app packages, named by their full
        // package paths because they share this class's simple name.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.garsavex.parentapp.aristotle.data.DataBinderMapperImpl());
        result.add(new com.garsavex.parentapp.base.data.DataBinderMapperImpl());
        result.add(new com.garsavex.parentapp.base.ui.DataBinderMapperImpl());
        return result;
    }

    /**
     * Resolves a single root view to its binding in three steps: layout id to slot, slot to
     * factory, then a tag check inside the factory. It returns null only when the layout id has no
     * slot here. For slots 1 to 52, a matching tag yields a binding and any other tag throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // A resource id that was never put into layoutIdsBySlot reads back as 0, the
        // SparseIntArray default for a missing key.
        int localizedLayoutId = layoutIdsBySlot.get(layoutId);
        // Unknown layouts go straight to the final return null without reading the view, so the
        // view is never dereferenced for them.
        if(localizedLayoutId > 0) {
            // The tag is read once here and then passed to both factories, which compare it
            // against their expected strings. A view with no tag cannot match any case, so it
            // fails with a RuntimeException before reaching a factory.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Slots are handled in groups of 50 per factory method
            switch((localizedLayoutId - 1) / 50) {
                // Example: fragment_quiz_summary has slot 14, and (14 - 1) / 50 = 0, so it is
                // built in createGroupOneBinding.
                case 0:
                return createGroupOneBinding(component, view, localizedLayoutId, tag);
                // Example: list_item_unit_shell has slot 51, and (51 - 1) / 50 = 1, so it is built
                // in createGroupTwoBinding; slot 52 takes the same branch.
                case 1:
                return createGroupTwoBinding(component, view, localizedLayoutId, tag);
            }
        }
        // Reached for layout ids with no slot. A slot whose group index is neither 0 nor 1 would
        // also land here, but the current range of 1 to 52 produces no such slot.
        return null;
    }

    /**
     * Handles layouts inflated as several root views. It returns null for a null or empty array.
     * For a known layout it only checks that the first view carries a tag, and no branch
     * constructs a binding, so every call that does not throw returns null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // This guard comes first, so the views[0] access below cannot throw
        // ArrayIndexOutOfBoundsException on an empty array or NullPointerException on a null
        // array.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same slot lookup as the single-view overload; 0 means the layout is not one of
        // this package's 52.
        int localizedLayoutId = layoutIdsBySlot.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is examined and the other elements are not read. A null first element
            // would throw NullPointerException on this call.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Reached both for unknown layouts and for known layouts whose first view has a tag.
        return null;
    }

    /**
     * Reverse lookup for when only the tag string is known. It returns the LayoutIds resource id
     * for a tag such as "layout/list_item_quiz_0", or 0 when the tag is null or is not one of the
     * 52 registered strings.
     */
    @Override
    public int getLayoutId(String tag) {
        // HashMap allows a null key, so a null tag would simply miss without this guard. Returning
        // early gives the same result of 0 and skips loading the tag table.
        if (tag == null) {
            return 0;
        }
        // Reading LayoutTags.layoutIdByTag is a first active use of the nested class, so its
        // static initialiser runs on the first call here and not when the outer class loads.
        Integer tmpVal = LayoutTags.layoutIdByTag.get(tag);
        // 0 is the not-found value, the same one getDataBinder treats as an unknown slot. A found
        // Integer is unboxed to int.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Builds bindings for slots 1 to 50. Each case compares the tag using "literal".equals(tag),
     * which returns false rather than throwing when the tag is some other type. When the tag
     * differs, the case throws IllegalArgumentException naming the layout and the received tag. A
     * slot not listed here, such as 51 or 52, falls through to return null.
     */
    private ViewDataBinding createGroupOneBinding(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Slot 1 builds ActivityAristotleContainerBinding2, the class imported for
            // activity_aristotle_container.
            case LAYOUT_ACTIVITYARISTOTLECONTAINER: {
                // The match is exact, including the layout/ prefix and the _0 suffix. The same
                // string is registered in LayoutTags, so getLayoutId maps it back to this layout's
                // resource id.
                if("layout/activity_aristotle_container_0".equals(tag)) {
                    return new ActivityAristotleContainerBinding2(component, view);
                }
                // The received tag is concatenated into the message through its string form, so a
                // tag of any type can be reported. A view tagged for another layout therefore
                // fails loudly here instead of producing a binding of the wrong class.
                throw new IllegalArgumentException("The tag for activity_aristotle_container is invalid. Received: " + tag);
            }
            case  LAYOUT_ACTIVITYHOMEWORKCONTAINER: {
                if("layout/activity_home_work_container_0".equals(tag)) {
                    return new ActivityHomeWorkContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_home_work_container is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMSHEETDIALOGCHOOSEPLAYACTIVITY: {
                if("layout/bottom_sheet_dialog_choose_play_activity_0".equals(tag)) {
                    return new BottomSheetDialogChoosePlayActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_dialog_choose_play_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_BOTTOMSHEETGIFTXPS: {
                if("layout/bottom_sheet_gift_xps_0".equals(tag)) {
                    return new BottomSheetGiftXpsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for bottom_sheet_gift_xps is invalid. Received: " + tag);
            }
            case  LAYOUT_ERRORSCREENLAYOUT: {
                if("layout/error_screen_layout_0".equals(tag)) {
                    return new ErrorScreenLayoutBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for error_screen_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_FOOTERQUIZOPTIONS: {
                if("layout/footer_quiz_options_0".equals(tag)) {
                    return new FooterQuizOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for footer_quiz_options is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTCORRECTEDHOMEWORK: {
                if("layout/fragment_corrected_homework_0".equals(tag)) {
                    return new FragmentCorrectedHomeworkBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_corrected_homework is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTH5PHOMEWORKWEBVIEW: {
                if("layout/fragment_h5p_homework_webview_0".equals(tag)) {
                    return new FragmentH5pHomeworkWebviewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_h5p_homework_webview is invalid. Received: " + tag);
            }
            // Tag and binding class both keep the l3 suffix as written. The tag for this layout
            // and the LayoutTags key must stay identical.
            case  LAYOUT_FRAGMENTHOMEWORKL3: {
                if("layout/fragment_home_work_l3_0".equals(tag)) {
                    return new FragmentHomeWorkL3Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_work_l3 is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHOMEWORKREPOCOMMON: {
                if("layout/fragment_home_work_repo_common_0".equals(tag)) {
                    return new FragmentHomeWorkRepoCommonBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_home_work_repo_common is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHWQUIZLIST: {
                if("layout/fragment_hw_quiz_list_0".equals(tag)) {
                    return new FragmentHwQuizListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hw_quiz_list is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTHWUNITSELECTION: {
                if("layout/fragment_hw_unit_selection_0".equals(tag)) {
                    return new FragmentHwUnitSelectionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_hw_unit_selection is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTQUIZQUESTION: {
                if("layout/fragment_quiz_question_0".equals(tag)) {
                    return new FragmentQuizQuestionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_quiz_question is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTQUIZSUMMARY: {
                if("layout/fragment_quiz_summary_0".equals(tag)) {
                    return new FragmentQuizSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_quiz_summary is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTSUBMITHOMEWORK: {
                if("layout/fragment_submit_homework_0".equals(tag)) {
                    return new FragmentSubmitHomeworkBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_submit_homework is invalid. Received: " + tag);
            }
            case  LAYOUT_FRAGMENTTODAYHOMEWORK: {
                if("layout/fragment_today_home_work_0".equals(tag)) {
                    return new FragmentTodayHomeWorkBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_today_home_work is invalid. Received: " + tag);
            }
            // Slot 17 accepts only the fragment_xps_celebration tag. A view tagged
            // layout/layout_xps_celebration_0 throws here, because that tag belongs to slot 43.
            case  LAYOUT_FRAGMENTXPSCELEBRATION: {
                if("layout/fragment_xps_celebration_0".equals(tag)) {
                    return new FragmentXpsCelebrationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_xps_celebration is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMCORRECTEDHWPHOTOS: {
                if("layout/item_corrected_hw_photos_0".equals(tag)) {
                    return new ItemCorrectedHwPhotosBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_corrected_hw_photos is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMLAYOUTPDFSOLUTION: {
                if("layout/item_layout_pdf_solution_0".equals(tag)) {
                    return new ItemLayoutPdfSolutionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_layout_pdf_solution is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMQUIZHEADERSUMMARY: {
                if("layout/item_quiz_header_summary_0".equals(tag)) {
                    return new ItemQuizHeaderSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_quiz_header_summary is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMQUIZOPTIONSUMMARY: {
                if("layout/item_quiz_option_summary_0".equals(tag)) {
                    return new ItemQuizOptionSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_quiz_option_summary is invalid. Received: " + tag);
            }
            // item_quiz_options (slot 22) is distinct from footer_quiz_options (slot 6) and
            // item_quiz_option_summary (slot 21). Each case accepts only its own tag string.
            case  LAYOUT_ITEMQUIZOPTIONS: {
                if("layout/item_quiz_options_0".equals(tag)) {
                    return new ItemQuizOptionsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_quiz_options is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMQUIZSUMMARY: {
                if("layout/item_quiz_summary_0".equals(tag)) {
                    return new ItemQuizSummaryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_quiz_summary is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTATTACHEMENTTYPE: {
                if("layout/layout_attachement_type_0".equals(tag)) {
                    return new LayoutAttachementTypeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_attachement_type is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTDAYPLANDETAIL: {
                if("layout/layout_day_plan_detail_0".equals(tag)) {
                    return new LayoutDayPlanDetailBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_day_plan_detail is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTFULLPROGRESS: {
                if("layout/layout_full_progress_0".equals(tag)) {
                    return new LayoutFullProgressBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_full_progress is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHOMEWORKACTIVITY: {
                if("layout/layout_homework_activity_0".equals(tag)) {
                    return new LayoutHomeworkActivityBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_homework_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHOMEWORKDETAILLISTITEM: {
                if("layout/layout_homework_detail_list_item_0".equals(tag)) {
                    return new LayoutHomeworkDetailListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_homework_detail_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHOMEWORKLISTITEM: {
                if("layout/layout_homework_list_item_0".equals(tag)) {
                    return new LayoutHomeworkListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_homework_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTHWDAYLIST: {
                if("layout/layout_hw_day_list_0".equals(tag)) {
                    return new LayoutHwDayListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_hw_day_list is invalid. Received: " + tag);
            }
            // Because equals compares whole strings, the tag layout/layout_no_data_kids_0 never
            // satisfies this case despite sharing a prefix. That tag is handled by slot 32 below.
            case  LAYOUT_LAYOUTNODATA: {
                if("layout/layout_no_data_0".equals(tag)) {
                    return new LayoutNoDataBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTNODATAKIDS: {
                if("layout/layout_no_data_kids_0".equals(tag)) {
                    return new LayoutNoDataKidsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_no_data_kids is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTNOIMAGES: {
                if("layout/layout_no_images_0".equals(tag)) {
                    return new LayoutNoImagesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_no_images is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPDFHOMEWORK: {
                if("layout/layout_pdf_homework_0".equals(tag)) {
                    return new LayoutPdfHomeworkBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_pdf_homework is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTPDFSOLLISTDIALOG: {
                if("layout/layout_pdf_sol_list_dialog_0".equals(tag)) {
                    return new LayoutPdfSolListDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_pdf_sol_list_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTSUBJECTCARDS: {
                if("layout/layout_subject_cards_0".equals(tag)) {
                    return new LayoutSubjectCardsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_subject_cards is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTAKEPHOTODIALOG: {
                if("layout/layout_take_photo_dialog_0".equals(tag)) {
                    return new LayoutTakePhotoDialogBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_take_photo_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTTODAYHOMEWORKLISTITEM: {
                if("layout/layout_today_homework_list_item_0".equals(tag)) {
                    return new LayoutTodayHomeworkListItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_today_homework_list_item is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTUPLOADEDHOMEWORK: {
                if("layout/layout_uploaded_homework_0".equals(tag)) {
                    return new LayoutUploadedHomeworkBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_uploaded_homework is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTUPLOADEDRESPONSE: {
                if("layout/layout_uploaded_response_0".equals(tag)) {
                    return new LayoutUploadedResponseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_uploaded_response is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTVIDEOHOMEWORK: {
                if("layout/layout_video_homework_0".equals(tag)) {
                    return new LayoutVideoHomeworkBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_video_homework is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTVIEWHOMEWORK: {
                if("layout/layout_view_homework_0".equals(tag)) {
                    return new LayoutViewHomeworkBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_view_homework is invalid. Received: " + tag);
            }
            case  LAYOUT_LAYOUTXPSCELEBRATION: {
                if("layout/layout_xps_celebration_0".equals(tag)) {
                    return new LayoutXpsCelebrationBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_xps_celebration is invalid. Received: " + tag);
            }
            // list_item_hw_quiz (slot 44) and list_item_hw_quiz_day_plan (slot 45) are separate
            // layouts. Each tag matches only its own case.
            case  LAYOUT_LISTITEMHWQUIZ: {
                if("layout/list_item_hw_quiz_0".equals(tag)) {
                    return new ListItemHwQuizBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_hw_quiz is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMHWQUIZDAYPLAN: {
                if("layout/list_item_hw_quiz_day_plan_0".equals(tag)) {
                    return new ListItemHwQuizDayPlanBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_hw_quiz_day_plan is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMPLAYHOMEWORK: {
                if("layout/list_item_play_homework_0".equals(tag)) {
                    return new ListItemPlayHomeworkBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_play_homework is invalid. Received: " + tag);
            }
            // Slot 47 matches only layout/list_item_quiz_0. The hw quiz and quiz subject variants
            // at slots 44 and 48 have their own cases.
            case  LAYOUT_LISTITEMQUIZ: {
                if("layout/list_item_quiz_0".equals(tag)) {
                    return new ListItemQuizBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_quiz is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMQUIZSUBJECT: {
                if("layout/list_item_quiz_subject_0".equals(tag)) {
                    return new ListItemQuizSubjectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_quiz_subject is invalid. Received: " + tag);
            }
            case  LAYOUT_LISTITEMSUBJECT: {
                if("layout/list_item_subject_0".equals(tag)) {
                    return new ListItemSubjectBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_subject is invalid. Received: " + tag);
            }
            // Slot 50 is the last case of this group. The v2 layout has its own tag and binding
            // class, separate from list_item_subject at slot 49.
            case  LAYOUT_LISTITEMSUBJECTV2: {
                if("layout/list_item_subject_v2_0".equals(tag)) {
                    return new ListItemSubjectV2Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_subject_v2 is invalid. Received: " + tag);
            }
        }
        // Reached only for a slot with no case above. getDataBinder never passes such a slot here,
        // because slots 51 and 52 are sent to the second factory.
        return null;
    }

    /**
     * Builds bindings for slots 51 and 52, using the same exact tag check and exception as
     * createGroupOneBinding. getDataBinder would route any slot from 51 to 100 here, so a new slot
     * in that range needs its case added to this switch.
     */
    private ViewDataBinding createGroupTwoBinding(DataBindingComponent component, View view,
            int localizedLayoutId, Object tag) {
        switch(localizedLayoutId) {
            // Slot 51 builds ListItemUnitShellBinding only for the exact tag
            // layout/list_item_unit_shell_0.
            case  LAYOUT_LISTITEMUNITSHELL: {
                if("layout/list_item_unit_shell_0".equals(tag)) {
                    return new ListItemUnitShellBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_item_unit_shell is invalid. Received: " + tag);
            }
            // list_items_subject_cards is distinct from layout_subject_cards (slot 36) and from
            // list_item_subject (slot 49). Only the exact tag below builds
            // ListItemsSubjectCardsBinding.
            case  LAYOUT_LISTITEMSSUBJECTCARDS: {
                if("layout/list_items_subject_cards_0".equals(tag)) {
                    return new ListItemsSubjectCardsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for list_items_subject_cards is invalid. Received: " + tag);
            }
        }
        // Reached for any slot other than 51 or 52.
        return null;
    }

    /**
     * Keeps the tag-to-id table in its own class, so the table is built only when getLayoutId
     * first reads it and not when DataBinderMapperImpl is initialised.
     */
    private static class LayoutTags {
        /**
         * Capacity 52 matches the number of entries. The keys are the same tag strings the factory
         * cases compare against. The values are LayoutIds resource ids, which are also the keys of
         * layoutIdsBySlot, so a tag can be mapped to an id and the id to a slot.
         */
        static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(52);

        static {
            // Each key must equal, character for character, the string checked in the case for the
            // same layout. Otherwise a tag could resolve through getLayoutId yet be rejected by
            // getDataBinder, or the reverse. A repeated key would silently overwrite the earlier
            // put.
            layoutIdByTag.put("layout/activity_aristotle_container_0", LayoutIds.activity_aristotle_container);
            layoutIdByTag.put("layout/activity_home_work_container_0", LayoutIds.activity_home_work_container);
            layoutIdByTag.put("layout/bottom_sheet_dialog_choose_play_activity_0", LayoutIds.bottom_sheet_dialog_choose_play_activity);
            layoutIdByTag.put("layout/bottom_sheet_gift_xps_0", LayoutIds.bottom_sheet_gift_xps);
            layoutIdByTag.put("layout/error_screen_layout_0", LayoutIds.error_screen_layout);
            layoutIdByTag.put("layout/footer_quiz_options_0", LayoutIds.footer_quiz_options);
            layoutIdByTag.put("layout/fragment_corrected_homework_0", LayoutIds.fragment_corrected_homework);
            layoutIdByTag.put("layout/fragment_h5p_homework_webview_0", LayoutIds.fragment_h5p_homework_webview);
            layoutIdByTag.put("layout/fragment_home_work_l3_0", LayoutIds.fragment_home_work_l3);
            layoutIdByTag.put("layout/fragment_home_work_repo_common_0", LayoutIds.fragment_home_work_repo_common);
            layoutIdByTag.put("layout/fragment_hw_quiz_list_0", LayoutIds.fragment_hw_quiz_list);
            layoutIdByTag.put("layout/fragment_hw_unit_selection_0", LayoutIds.fragment_hw_unit_selection);
            layoutIdByTag.put("layout/fragment_quiz_question_0", LayoutIds.fragment_quiz_question);
            layoutIdByTag.put("layout/fragment_quiz_summary_0", LayoutIds.fragment_quiz_summary);
            layoutIdByTag.put("layout/fragment_submit_homework_0", LayoutIds.fragment_submit_homework);
            layoutIdByTag.put("layout/fragment_today_home_work_0", LayoutIds.fragment_today_home_work);
            layoutIdByTag.put("layout/fragment_xps_celebration_0", LayoutIds.fragment_xps_celebration);
            layoutIdByTag.put("layout/item_corrected_hw_photos_0", LayoutIds.item_corrected_hw_photos);
            layoutIdByTag.put("layout/item_layout_pdf_solution_0", LayoutIds.item_layout_pdf_solution);
            layoutIdByTag.put("layout/item_quiz_header_summary_0", LayoutIds.item_quiz_header_summary);
            layoutIdByTag.put("layout/item_quiz_option_summary_0", LayoutIds.item_quiz_option_summary);
            layoutIdByTag.put("layout/item_quiz_options_0", LayoutIds.item_quiz_options);
            layoutIdByTag.put("layout/item_quiz_summary_0", LayoutIds.item_quiz_summary);
            layoutIdByTag.put("layout/layout_attachement_type_0", LayoutIds.layout_attachement_type);
            layoutIdByTag.put("layout/layout_day_plan_detail_0", LayoutIds.layout_day_plan_detail);
            layoutIdByTag.put("layout/layout_full_progress_0", LayoutIds.layout_full_progress);
            layoutIdByTag.put("layout/layout_homework_activity_0", LayoutIds.layout_homework_activity);
            layoutIdByTag.put("layout/layout_homework_detail_list_item_0", LayoutIds.layout_homework_detail_list_item);
            layoutIdByTag.put("layout/layout_homework_list_item_0", LayoutIds.layout_homework_list_item);
            layoutIdByTag.put("layout/layout_hw_day_list_0", LayoutIds.layout_hw_day_list);
            layoutIdByTag.put("layout/layout_no_data_0", LayoutIds.layout_no_data);
            layoutIdByTag.put("layout/layout_no_data_kids_0", LayoutIds.layout_no_data_kids);
            layoutIdByTag.put("layout/layout_no_images_0", LayoutIds.layout_no_images);
            layoutIdByTag.put("layout/layout_pdf_homework_0", LayoutIds.layout_pdf_homework);
            layoutIdByTag.put("layout/layout_pdf_sol_list_dialog_0", LayoutIds.layout_pdf_sol_list_dialog);
            layoutIdByTag.put("layout/layout_subject_cards_0", LayoutIds.layout_subject_cards);
            layoutIdByTag.put("layout/layout_take_photo_dialog_0", LayoutIds.layout_take_photo_dialog);
            layoutIdByTag.put("layout/layout_today_homework_list_item_0", LayoutIds.layout_today_homework_list_item);
            layoutIdByTag.put("layout/layout_uploaded_homework_0", LayoutIds.layout_uploaded_homework);
            layoutIdByTag.put("layout/layout_uploaded_response_0", LayoutIds.layout_uploaded_response);
            layoutIdByTag.put("layout/layout_video_homework_0", LayoutIds.layout_video_homework);
            layoutIdByTag.put("layout/layout_view_homework_0", LayoutIds.layout_view_homework);
            layoutIdByTag.put("layout/layout_xps_celebration_0", LayoutIds.layout_xps_celebration);
            layoutIdByTag.put("layout/list_item_hw_quiz_0", LayoutIds.list_item_hw_quiz);
            layoutIdByTag.put("layout/list_item_hw_quiz_day_plan_0", LayoutIds.list_item_hw_quiz_day_plan);
            layoutIdByTag.put("layout/list_item_play_homework_0", LayoutIds.list_item_play_homework);
            layoutIdByTag.put("layout/list_item_quiz_0", LayoutIds.list_item_quiz);
            layoutIdByTag.put("layout/list_item_quiz_subject_0", LayoutIds.list_item_quiz_subject);
            layoutIdByTag.put("layout/list_item_subject_0", LayoutIds.list_item_subject);
            layoutIdByTag.put("layout/list_item_subject_v2_0", LayoutIds.list_item_subject_v2);
            layoutIdByTag.put("layout/list_item_unit_shell_0", LayoutIds.list_item_unit_shell);
            // Last of the 52 entries, one for each slot constant. The count must keep matching
            // layoutIdsBySlot.
            layoutIdByTag.put("layout/list_items_subject_cards_0", LayoutIds.list_items_subject_cards);
        }
    }

    /** Data binding 9 asks mappers for BR names; these layouts bind no variables by name. */
    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every localId, including ids that no layout here uses.
        return null;
    }
}
