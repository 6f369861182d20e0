/*
 * Inflates each listed layout by its resource name through DataBindingUtil. It checks that the
 * binding made is exactly the named generated class and that the same binding is found again from
 * its root view. One shared helper does the checking, and each test hands it the layout-to-class
 * map of one mapper, so a layout that is missing, renamed or bound to another class fails under
 * its own name. The expected class names mostly follow the layout names, with departures such as
 * ActivityAristotleContainerBinding2 that pin the exact generated names.
 */
package com.garsavex.parentapp.homework

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The homework, practice-test and learning-resource ui mappers, merged by the app-level mapper, let
 * DataBindingUtil build each of their bindings from its layout.
 */
@RunWith(RobolectricTestRunner::class)
class HomeworkMappersTest {

    /**
     * Works through the map in its insertion order, which mapOf keeps, and stops at the first
     * layout that fails; the layout name is the message of each assertion.
     */
    private fun assertBindings(bindings: Map<String, Class<out ViewDataBinding>>) {
        val app = RuntimeEnvironment.getApplication()
        val inflater = LayoutInflater.from(app)
        for ((layout, bindingClass) in bindings) {
            // getIdentifier returns 0 for a name with no layout resource, and inflating id 0 then
            // throws instead of reaching the assertions.
            val id = app.resources.getIdentifier(layout, "layout", app.packageName)
            // A null parent with attachToParent false inflates the layout on its own, so the
            // binding's root is this layout's root view.
            val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, id, null, false)
            // assertSame on the classes demands the exact generated class, so a subclass or any
            // other binding class fails.
            assertSame(layout, bindingClass, binding.javaClass)
            // getBinding on the root finds a binding only if inflation tagged the root with it,
            // and the same instance must come back.
            assertSame(layout, binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
        }
    }

    /**
     * The homework mapper's 52 layouts, from activity containers and bottom sheets to quiz, photo
     * and list-item layouts, with their classes in the databinding package.
     */
    @Test
    fun homeworkMapperBindsEachOfItsLayouts() = assertBindings(
        mapOf(
            "activity_aristotle_container" to databinding.ActivityAristotleContainerBinding2::class.java,
            "activity_home_work_container" to databinding.ActivityHomeWorkContainerBinding::class.java,
            "bottom_sheet_dialog_choose_play_activity" to databinding.BottomSheetDialogChoosePlayActivityBinding::class.java,
            "bottom_sheet_gift_xps" to databinding.BottomSheetGiftXpsBinding::class.java,
            "error_screen_layout" to databinding.ErrorScreenLayoutBinding::class.java,
            "footer_quiz_options" to databinding.FooterQuizOptionsBinding::class.java,
            "fragment_corrected_homework" to databinding.FragmentCorrectedHomeworkBinding::class.java,
            "fragment_h5p_homework_webview" to databinding.FragmentH5pHomeworkWebviewBinding::class.java,
            "fragment_home_work_l3" to databinding.FragmentHomeWorkL3Binding::class.java,
            "fragment_home_work_repo_common" to databinding.FragmentHomeWorkRepoCommonBinding::class.java,
            "fragment_hw_quiz_list" to databinding.FragmentHwQuizListBinding::class.java,
            "fragment_hw_unit_selection" to databinding.FragmentHwUnitSelectionBinding::class.java,
            "fragment_quiz_question" to databinding.FragmentQuizQuestionBinding::class.java,
            "fragment_quiz_summary" to databinding.FragmentQuizSummaryBinding::class.java,
            "fragment_submit_homework" to databinding.FragmentSubmitHomeworkBinding::class.java,
            "fragment_today_home_work" to databinding.FragmentTodayHomeWorkBinding::class.java,
            "fragment_xps_celebration" to databinding.FragmentXpsCelebrationBinding::class.java,
            "item_corrected_hw_photos" to databinding.ItemCorrectedHwPhotosBinding::class.java,
            "item_layout_pdf_solution" to databinding.ItemLayoutPdfSolutionBinding::class.java,
            "item_quiz_header_summary" to databinding.ItemQuizHeaderSummaryBinding::class.java,
            "item_quiz_option_summary" to databinding.ItemQuizOptionSummaryBinding::class.java,
            "item_quiz_options" to databinding.ItemQuizOptionsBinding::class.java,
            "item_quiz_summary" to databinding.ItemQuizSummaryBinding::class.java,
            "layout_attachement_type" to databinding.LayoutAttachementTypeBinding::class.java,
            "layout_day_plan_detail" to databinding.LayoutDayPlanDetailBinding::class.java,
            "layout_full_progress" to databinding.LayoutFullProgressBinding::class.java,
            "layout_homework_activity" to databinding.LayoutHomeworkActivityBinding::class.java,
            "layout_homework_detail_list_item" to databinding.LayoutHomeworkDetailListItemBinding::class.java,
            "layout_homework_list_item" to databinding.LayoutHomeworkListItemBinding::class.java,
            "layout_hw_day_list" to databinding.LayoutHwDayListBinding::class.java,
            "layout_no_data" to databinding.LayoutNoDataBinding::class.java,
            "layout_no_data_kids" to databinding.LayoutNoDataKidsBinding::class.java,
            "layout_no_images" to databinding.LayoutNoImagesBinding::class.java,
            "layout_pdf_homework" to databinding.LayoutPdfHomeworkBinding::class.java,
            "layout_pdf_sol_list_dialog" to databinding.LayoutPdfSolListDialogBinding::class.java,
            "layout_subject_cards" to databinding.LayoutSubjectCardsBinding::class.java,
            "layout_take_photo_dialog" to databinding.LayoutTakePhotoDialogBinding::class.java,
            "layout_today_homework_list_item" to databinding.LayoutTodayHomeworkListItemBinding::class.java,
            "layout_uploaded_homework" to databinding.LayoutUploadedHomeworkBinding::class.java,
            "layout_uploaded_response" to databinding.LayoutUploadedResponseBinding::class.java,
            "layout_video_homework" to databinding.LayoutVideoHomeworkBinding::class.java,
            "layout_view_homework" to databinding.LayoutViewHomeworkBinding::class.java,
            "layout_xps_celebration" to databinding.LayoutXpsCelebrationBinding::class.java,
            "list_item_hw_quiz" to databinding.ListItemHwQuizBinding::class.java,
            "list_item_hw_quiz_day_plan" to databinding.ListItemHwQuizDayPlanBinding::class.java,
            "list_item_play_homework" to databinding.ListItemPlayHomeworkBinding::class.java,
            "list_item_quiz" to databinding.ListItemQuizBinding::class.java,
            "list_item_quiz_subject" to databinding.ListItemQuizSubjectBinding::class.java,
            "list_item_subject" to databinding.ListItemSubjectBinding::class.java,
            "list_item_subject_v2" to databinding.ListItemSubjectV2Binding::class.java,
            "list_item_unit_shell" to databinding.ListItemUnitShellBinding::class.java,
            "list_items_subject_cards" to databinding.ListItemsSubjectCardsBinding::class.java,
        )
    )

    /**
     * The practice-test mapper's ten layouts, whose generated classes are in the bindings package.
     */
    @Test
    fun practiceTestMapperBindsEachOfItsLayouts() = assertBindings(
        mapOf(
            "activity_practice_test_container" to bindings.ActivityPracticeTestContainerBinding::class.java,
            "fragment_p_t_list" to bindings.FragmentPTListBinding::class.java,
            "fragment_p_t_question" to bindings.FragmentPTQuestionBinding::class.java,
            "fragment_p_t_result" to bindings.FragmentPTResultBinding::class.java,
            "fragment_p_t_units" to bindings.FragmentPTUnitsBinding::class.java,
            "item_layout_pt" to bindings.ItemLayoutPtBinding::class.java,
            "item_layout_subjects" to bindings.ItemLayoutSubjectsBinding::class.java,
            "item_layout_units" to bindings.ItemLayoutUnitsBinding::class.java,
            "pt_footer_options_list" to bindings.PtFooterOptionsListBinding::class.java,
            "pt_list_item_quiz_options" to bindings.PtListItemQuizOptionsBinding::class.java,
        )
    )

    /**
     * The learning-resource mapper's nine layouts, in the learningresourcebinding package;
     * fragment_l_r_articulate maps to FragmentLArticulateBinding.
     */
    @Test
    fun learningResourceMapperBindsEachOfItsLayouts() = assertBindings(
        mapOf(
            "activity_learning_resource_container" to learningresourcebinding.ActivityLearningResourceContainerBinding::class.java,
            "fragment_l_r_articulate" to learningresourcebinding.FragmentLArticulateBinding::class.java,
            "fragment_lr_resource_selection" to learningresourcebinding.FragmentLrResourceSelectionBinding::class.java,
            "fragment_lr_subject_list" to learningresourcebinding.FragmentLrSubjectListBinding::class.java,
            "fragment_lr_unit_selection" to learningresourcebinding.FragmentLrUnitSelectionBinding::class.java,
            "list_item_lr_quiz" to learningresourcebinding.ListItemLrQuizBinding::class.java,
            "list_item_subject_list" to learningresourcebinding.ListItemSubjectListBinding::class.java,
            "lr_resource_card_one" to learningresourcebinding.LrResourceCardOneBinding::class.java,
            "lr_resource_card_two" to learningresourcebinding.LrResourceCardTwoBinding::class.java,
        )
    )
}
