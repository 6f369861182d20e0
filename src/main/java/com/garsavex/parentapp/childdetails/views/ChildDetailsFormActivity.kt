/*
 * Collects one or more children's details through repeated inflated form views, checks them, and
 * submits them through ChildDetailsPresenter, which answers through the ChildDetailsView callbacks
 * onSubmitResponse and onError. Each form is appended to llStudentViews and kept in childViews.
 * That order is also the order of childModels and of the orderId values that server errors use to
 * point back at a form. Complete runs validation, collectChildren, the duplicate check and the
 * terms checkbox, then shows a confirmation dialog whose primary action submits.
 * pendingDialogState records which dialog is showing, so the activity's own onPrimaryAction and
 * onSecondaryAction can tell a confirmation from a retry error. Back navigation either returns to
 * the dashboard or offers logout through UserPresenter, depending on how the screen was opened.
 */
package com.garsavex.parentapp.childdetails.views

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.garsavex.parentapp.R
import com.garsavex.parentapp.childdetails.models.ChildDetailsSubmitResponse
import com.garsavex.parentapp.childdetails.models.ChildModel
import com.garsavex.parentapp.childdetails.models.ErrorDialogue
import com.garsavex.parentapp.childdetails.models.ErrorListItem
import com.garsavex.parentapp.childdetails.models.SchoolDetails
import com.garsavex.parentapp.childdetails.models.SchoolNameData
import com.garsavex.parentapp.customdialog.LeadCustomAlertDialog
import com.garsavex.parentapp.customdialog.OpenPaTncDialog
import com.garsavex.parentapp.dashboard.ui.DashboardActivity
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.model.Acadyears
import com.garsavex.parentapp.model.CompletionMessage
import com.garsavex.parentapp.model.LeadApiResponse
import com.garsavex.parentapp.model.response.LogoutResponse
import com.segment.analytics.Properties
import presenter.ChildDetailsPresenter
import contracts.ChildDetailsView
import base.BaseActivity
import jr.AnalyticsTracker
import utils.HtmlFormatter
import utils.SharedPreferenceManager
import kh.UserPresenter
import java.util.Calendar
import java.util.Locale
import databinding.ChildDetailsFormBinding
import network.NetworkUtils

/**
 * Activity for adding students. Each student is entered in its own child form view.
 */
class ChildDetailsFormActivity : BaseActivity(), LeadCustomAlertDialog.ActionCallback,
    ChildDetailsView, UserPresenter.UserCallback {
    /**
     * Records which dialog last used this activity as its callback: 0 before any, stateEdit after
     * the add-child confirmation, stateError after the retry error. It is read by onPrimaryAction
     * and onSecondaryAction.
     */
    private var pendingDialogState = 0
    private val stateEdit = 1
    private val stateError = 2
    /**
     * Set when the launching intent carries a fromDashboard extra. It decides which back control
     * shows, whether back goes to the dashboard or to a logout prompt, and whether the retry error
     * gets a secondary label.
     */
    private var fromDashboard = false
    private lateinit var presenter: ChildDetailsPresenter
    private lateinit var sharedPreferenceManager: SharedPreferenceManager

    private lateinit var userPresenter: UserPresenter

    /**
     * Overwritten by each addChildView call, so after several forms it refers only to the most
     * recently added form's school name field.
     */
    private var schoolNameInput: TextInputEditText? = null // Instance variable to store EditText reference
    private lateinit var binding: ChildDetailsFormBinding
    /**
     * Number of forms currently shown. Each new form's tag is the count before it was added, so
     * tags match positions in childViews because only the last form can be closed.
     */
    private var childCount: Int = 0
    /**
     * Inflated form views in display order; index i is the form headed with i + 1 on screen.
     */
    private val childViews = ArrayList<View>()
    /**
     * Rebuilt from childViews by collectChildren on each Complete tap and submitted as it stands
     * by onPrimaryAction.
     */
    private val childModels = ArrayList<ChildModel>()

    /**
     * Tag of the form whose school name field was tapped, used by onActivityResult to find that
     * form; -1 until a field is tapped.
     */
    private var pendingSchoolIndex = -1
    /**
     * Positions in childModels that have at least one equal model, filled by hasDuplicateChildren
     * and read by buildDuplicateMessage.
     */
    private val duplicateIndexes = ArrayList<Int>()
    /**
     * Last school picked in the search screen, written by onActivityResult; the per-form
     * SchoolDetails tag, not these fields, is what collectChildren reads.
     */
    private var schoolName: String? = ""
    private var schoolCity: String? = ""
    private var schoolId : Int? = -1
    private var fromScreen = ""
    /**
     * Shared by collectChildren, which fills in the student data, and by the confirmation
     * callbacks, which add option_selected before tracking. The same object is reused, so each
     * Complete tap replaces the earlier values under the same keys.
     */
    private var analyticsProperties = Properties()
    /**
     * The order matters: setupWindowAndPrefs creates sharedPreferenceManager, which initFromIntent
     * reads for the parent name. One empty form is added before the listeners are wired, so the
     * screen starts with a form.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChildDetailsFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupWindowAndPrefs()
        initFromIntent()
        addChildView()
        setupClickListeners()
    }

    private fun setupWindowAndPrefs() {
        // The light status bar flag exists from API 23, so dark status icons on a white bar are
        // applied only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            window.statusBarColor = Color.WHITE
        }

        sharedPreferenceManager = SharedPreferenceManager.getInstance()
        presenter = ChildDetailsPresenter(this@ChildDetailsFormActivity, sharedPreferenceManager)

        userPresenter=UserPresenter()

    }

    private fun initFromIntent() = binding.apply {
        // Falls back to a placeholder when the stored user name is null or empty, then formats it
        // into HTML welcome text.
        val parentName =
            sharedPreferenceManager.userName.takeIf { !it.isNullOrEmpty() }
                ?: getString(R.string.welcome_parent_placeholder)

        val welcomeString = getString(R.string.string_format_welcome_parent, parentName)
        tvWelcomeParent.text = HtmlFormatter.fromHtml(welcomeString)

        // Only the presence of the extra is checked; its value is ignored.
        fromDashboard = intent.hasExtra("fromDashboard")
        if (intent.hasExtra("from_screen")){
            fromScreen= intent.getStringExtra("from_screen")?:""
            }
        // Exactly one back control is shown: the text button when opened from the dashboard, the
        // arrow icon otherwise.
        tvBackBtn.visibility = if (fromDashboard) View.VISIBLE else View.GONE
        ivBackBtn.visibility = if (fromDashboard) View.GONE else View.VISIBLE


    }

    private fun setupClickListeners() = binding.apply {
        btnAddStudent.setOnClickListener {
            AnalyticsTracker.trackEvent(applicationContext,"new_student_add_button_tapped","new_student_add_button_tapped")
            // Passing false checks every form without showing field errors, so a new form is added
            // only when all existing ones are complete; otherwise a single warning is shown.
            if (validateAllChildren(false)) {
                addChildView()

            } else {
               AnalyticsTracker.trackEvent(applicationContext,"add_student_warning_viewed","add_student_warning_viewed")
                showMessage(getString(R.string.add_student_validation_warning))
            }
        }

        btnComplete.setOnClickListener {
            // Four gates run in order: visible validation of every form, building childModels, the
            // duplicate check over those models, and the terms checkbox. Only after all four pass
            // does the confirmation appear, and its primary action submits.
            if (validateAllChildren(true)) {
                collectChildren()
                if (!hasDuplicateChildren()) {
                    if (binding.btnTermsCheckbox.isChecked) {
                        showAddChildConfirmation()
                    } else {
                        showMessage(getString(R.string.child_details_confirmation))
                    }
                } else {
                    showMessage(buildDuplicateMessage())
                }
            } else {
                showMessage(getString(R.string.validation_error))
            }
        }

        tvBackBtn.setOnClickListener {
            AnalyticsTracker.trackEvent(applicationContext,"go_back_to_dashboard_tapped","go_back_to_dashboard_tapped")
            goToDashboard()
        }
        cvCallSupport.setOnClickListener { callSupport() }
        flEmailSupport.setOnClickListener { sendEmailSupport() }

        ivBackBtn.setOnClickListener {
            // The arrow plays an animation first and calls onBackPressed only when the animation
            // ends. The arrow shows only when the screen was not opened from the dashboard, so
            // this leads to the logout prompt.
            val backAnimation=AnalyticsTracker.loadBackAnimation(this@ChildDetailsFormActivity)
            backAnimation.setAnimationListener(object : Animation.AnimationListener{
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    onBackPressed()
                }

                override fun onAnimationRepeat(animation: Animation?) {

                }
            })
            binding.ivBackBtn.startAnimation(backAnimation)
        }
    }

    // ------------------------------- Child count & spinner ----------------------------------

    private fun addChildView() {
        // attachToRoot is false, so the view gets the container's layout params but is added
        // explicitly at the end of this method, after its listeners are set.
        val childView = LayoutInflater.from(this).inflate(
            R.layout.view_add_student_details,
            binding.llStudentViews,
            false
        )
        // The tag is the form's position at creation. The school picker and the close handling
        // rely on it staying equal to the form's index in childViews.
        childView.tag = childCount

        // Headings count from 1, so the first form is labelled with 1.
        childView.findViewById<TextView>(R.id.tvStudentCount)!!.text =
            getString(R.string.string_format_add_student, childCount + 1)

        //Class spinner
        val spinnerClass = childView.findViewById<Spinner>(R.id.spinnerSelectClass)!!
        setupClassSpinner(spinnerClass)

        //Date picker

        val dobLayout = childView.findViewById<TextInputLayout>(R.id.tilDOB)!!
        val edtDob = childView.findViewById<TextInputEditText>(R.id.edtDOB)!!

        // Consumes every touch, so the field's own touch handling does not run and the date can
        // only be set through the picker. The picker opens on ACTION_DOWN after any DOB error is
        // cleared.
        edtDob.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                dobLayout.error = null
                showDatePicker(edtDob)
            }
            true
        }

        // Remove error from first name on focus gain
        val tilFirstName = childView.findViewById<TextInputLayout>(R.id.tilFirstName)!!
        val edtFirstName = childView.findViewById<TextInputEditText>(R.id.edtFirstName)!!
        // These focus listeners clear the error that validateChild or showFieldErrors set as soon
        // as the user returns to the field.
        edtFirstName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                tilFirstName.error = null
            }
        }

        // Remove error from last name on focus gain

        val tilLastName = childView.findViewById<TextInputLayout>(R.id.tilLastName)!!
        val edtLastName = childView.findViewById<TextInputEditText>(R.id.edtLastName)!!
        edtLastName.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                tilLastName.error = null
            }
        }

        // ---------------- School Name / Pincode field -------------------
        val tilSchoolName = childView.findViewById<TextInputLayout>(R.id.tilSchoolName)!!
        schoolNameInput = childView.findViewById(R.id.edtSchoolName)

        schoolNameInput?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                tilSchoolName.error = null
            }
        }

        // Click Listener to Select School
        schoolNameInput?.setOnClickListener {
            // Remembers which form asked, because the result arrives later in onActivityResult and
            // carries only the picked school, not the form.
            pendingSchoolIndex = childView.tag as Int
            startActivityForResult(
                Intent(this, SchoolNameSearchActivity::class.java),
                111
            )
        }

        val tilPincode = childView.findViewById<TextInputLayout>(R.id.tilPincode)!!
        val pincode = childView.findViewById<TextInputEditText>(R.id.edtPincode)!!
        pincode.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                tilPincode.error = null
            }
        }


        //School Code field
        val tilSchoolCode = childView.findViewById<TextInputLayout>(R.id.tilSchoolCode)!!
        val edtSchoolCode = childView.findViewById<TextInputEditText>(R.id.edtSchoolCode)!!
        edtSchoolCode.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                tilSchoolCode.error = null
            }
        }


        //Click listener for school code info dialog
        val schoolCodeInfo = childView.findViewById<TextView>(R.id.tvInfoSchoolCode)!!
        schoolCodeInfo.setOnClickListener {
            showMessage(getString(R.string.info_school_code))
        }
        // OPEN SCHOOL CHECKBOX -> ENABLE/DISABLE SCHOOL FIELDS
        val openSchoolCheckBox = childView.findViewById<CheckBox>(R.id.openSchoolCheckBox)!!
        // Every change of the box goes through onOpenSchoolChecked, whether it comes from the
        // user, from the terms dialog's cancel or from showFieldErrors.
        openSchoolCheckBox.setOnCheckedChangeListener { _, isChecked ->
            onOpenSchoolChecked(
                childView,
                tilSchoolCode,
                tilSchoolName,
                tilPincode,
                openSchoolCheckBox,
                isChecked
            )
        }

        //Remove error from gender on selection
        val tvErrGender = childView.findViewById<TextView>(R.id.tvErrGender)!!
        val radioGroup = childView.findViewById<RadioGroup>(R.id.radioGrpGender)!!
        // Any gender choice hides the gender error and removes the red background that
        // validateChild applies.
        radioGroup.setOnCheckedChangeListener { group, _ ->
            tvErrGender.visibility = View.GONE
            group.background = null
        }

        // Remove error from class on selection

        val tvErrClass=childView.findViewById<TextView>(R.id.tvClassError)!!
        // ClassSpinnerListener hides the class error on any selection and darkens the text for a
        // real class.
        spinnerClass.onItemSelectedListener=ClassSpinnerListener(tvErrClass)

        //add click listener on close button
        val imvClose = childView.findViewById<ImageView>(R.id.imvClose)!!
        // The close icon is visible only on the last form, so removing the last entry of
        // childViews removes this same view and keeps tags equal to positions. For example,
        // closing form 3 of three leaves childCount 2 and a button label formatted with 3.
        imvClose.setOnClickListener {
           trackAddCancelled()
            binding.llStudentViews.removeView(childView)
            childCount--
            binding.btnAddStudent.text =
                String.format(getString(R.string.string_format_add_student), childCount + 1)
            childViews.removeAt(childViews.size - 1)
            updateCloseButtons()
        }

        // Increase child count and update visibility
        childCount++
        childViews.add(childView)
        binding.llStudentViews.addView(childView)
        updateCloseButtons()
        // Set after the count is raised, so the button names the number the next form would get;
        // with one form it reads 2.
        binding.btnAddStudent.text =
            String.format(getString(R.string.string_format_add_student), childCount + 1)
    }

    /**
     * Accepting clears any typed school code, because an open school is validated on name and
     * pincode instead. Cancelling unchecks the box, which runs onOpenSchoolChecked again with
     * false and restores the code field. The dialog is built non-cancelable.
     */
    private fun showOpenSchoolTnc(openSchoolCheckBox: CheckBox, edtSchoolCode:TextInputEditText){
        OpenPaTncDialog.OpenPaTncBuilder(
            this,
            getString(R.string.tnc_for_open_ls)
        )
            .setTitle(getString(R.string.label_tnc_open_ls))
            .setPrimaryAction(getString(R.string.accept_and_continue))
            .setSecondaryAction(getString(R.string.cancel_label))
            .setCancelable(false)
            .setCallback(object : LeadCustomAlertDialog.ActionCallback{
                override fun onPrimaryAction() {
                    val analyticsProperties = Properties()
                    analyticsProperties.put("option_selected", "Confirmed")
                    analyticsProperties.put("parent_mobile", sharedPreferenceManager.parentMobile)
                    AnalyticsTracker.track(applicationContext,"student_addition_terms_n_condition",analyticsProperties)
                    edtSchoolCode.setText("")
                }

                override fun onSecondaryAction() {
                    val analyticsProperties = Properties()
                    analyticsProperties.put("option_selected", "Cancelled")
                    analyticsProperties.put("parent_mobile", sharedPreferenceManager.parentMobile)
                    AnalyticsTracker.track(applicationContext,"student_addition_terms_n_condition",analyticsProperties)
                    openSchoolCheckBox.isChecked = false
                }
            })
            .build()
            .show()
    }
    /** -------------------- OPEN SCHOOL CHECK -------------------- */
    private fun onOpenSchoolChecked(
        childView: View,
        tilSchoolCode: TextInputLayout,
        tilSchoolName: TextInputLayout,
        tilPincode: TextInputLayout,
        openSchoolCheckBox: CheckBox,
        isChecked: Boolean
    ) {
        // Get references to the necessary views inside the childView
        val schoolCodeLabel = childView.findViewById<TextView>(R.id.textOpenSchoolLabel)!!
        val edtSchoolCode = childView.findViewById<TextInputEditText>(R.id.edtSchoolCode)!!
        val schoolCodeLayout = childView.findViewById<TextInputLayout>(R.id.tilSchoolCode)!!
        val tvInfoSchoolCode = childView.findViewById<TextView>(R.id.tvInfoSchoolCode)!!

        // When checked, the code field is disabled and dimmed and its error cleared, because
        // validateChild then requires school name and pincode instead of a code.
        if (isChecked) {
            // Disable School Code field and change its visual state
            edtSchoolCode.isEnabled = false
            schoolCodeLayout.isEnabled = false
            edtSchoolCode.alpha = 0.5f
            tvInfoSchoolCode.alpha = 0.5f
            schoolCodeLabel.alpha = 0.5f
            tilSchoolCode.error = null

            // Show School Name and Pincode fields
            tilSchoolName.visibility = View.VISIBLE
            tilPincode.visibility = View.VISIBLE

            // Ask the parent to accept the open school terms
            showOpenSchoolTnc(openSchoolCheckBox, edtSchoolCode)

        } else {
            // Enable School Code field and reset its visual state
            edtSchoolCode.isEnabled = true
            schoolCodeLayout.isEnabled = true
            edtSchoolCode.alpha = 1f
            tvInfoSchoolCode.alpha = 1f
            schoolCodeLabel.alpha = 1f

            // Hide School Name and Pincode fields
            tilSchoolName.visibility = View.GONE
            tilPincode.visibility = View.GONE
        }
    }

    /**
     * Turns duplicateIndexes into a 1-based, comma-separated list and drops the trailing
     * separator. For indexes [0, 2] the list is "1, 3" and the count is "2". It is only called
     * after hasDuplicateChildren returned true, so the list is never empty here.
     */
    private fun buildDuplicateMessage(): String {
        val count = duplicateIndexes.size
        val prefix = StringBuilder()

        for (i in 0 until duplicateIndexes.size) {
            prefix.append("${duplicateIndexes[i] + 1}, ")
        }

        val trimmed = prefix.substring(0, prefix.length - 2)
        return getString(R.string.duplicate_data_found, trimmed, count.toString())
    }

     /**
      * Only the last form shows its close icon, which is what lets the close handler remove the
      * last view by position. With a single form nothing is changed, so that form keeps whatever
      * visibility it had.
      */
     private fun updateCloseButtons() {
        if (childViews.size > 1) {
            for (i in 0..(childViews.size - 2)) {
                childViews[i].findViewById<ImageView>(R.id.imvClose)!!.visibility = View.GONE

            }
            childViews[childViews.size - 1].findViewById<ImageView>(R.id.imvClose)!!.visibility =
                View.VISIBLE
        }
    }

    // ------------------------- Email + phone support ------------------------------

    private fun callSupport() {

        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:5550100100")
        }
        // resolveActivity returns null when no app handles the intent; skipping in that case
        // avoids the exception startActivity would throw.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    private fun goToDashboard() {
        // Finishing after the launch removes this form from the back stack.
        DashboardActivity.launcher.launch(this)
        finish()
    }


    private fun sendEmailSupport() {
        // The recipient is prefilled, and the wildcard MIME type lets any app that accepts
        // ACTION_SEND be offered.
        val intent = Intent(Intent.ACTION_SEND).apply {
            putExtra(Intent.EXTRA_EMAIL, arrayOf("help@parentapp.example"))
            type = "*/*"
        }

        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    /**
     * Rebuilds childModels from the forms in childViews order and records one analytics entry per
     * child before tracking student_addition_initiated. orderId stays 0 here and is set only by
     * updateOrderIds right before submission.
     */
    private fun collectChildren() {
        childModels.clear()
        val analyticsStudents = ArrayList<Map<String, Any?>>()
        for (view in childViews) {
            val edtSchoolCode = view.findViewById<TextInputEditText>(R.id.edtSchoolCode)!!
            val schoolCodeInput = edtSchoolCode.text.toString().trim()

            val cbOpenSchool = view.findViewById<CheckBox>(R.id.openSchoolCheckBox)!!

            val analyticsStudentMap: HashMap<String, Any?> = HashMap()
            val analyticsSelectedSchoolMap: HashMap<String, Any?> = HashMap()
            // Read the school stored on the school name field before creating the ChildModel instance.
            val schoolDetails = if (cbOpenSchool.isChecked) {
                val schoolNameInput = view.findViewById<TextInputEditText>(R.id.edtSchoolName)!!
                schoolNameInput?.tag as? SchoolDetails
            } else null

            // The picked school's details are used only for an open school; otherwise schoolId
            // becomes 0 and city becomes empty. The schoolName and pincode text are read even when
            // their fields are hidden.
            val child = ChildModel(
                orderId = 0,
                firstName = view.findViewById<TextInputEditText>(R.id.edtFirstName)!!.text.toString()
                    .trim(),
                lastName = view.findViewById<TextInputEditText>(R.id.edtLastName)!!.text.toString()
                    .trim(),
                gender = when {
                    // Validation has already required one of the two buttons, so anything other
                    // than male is read as female.
                    view.findViewById<RadioButton>(R.id.radioMale)!!.isChecked -> "Male"
                    else -> "Female"
                },
                schoolCode = if (schoolCodeInput.isNullOrEmpty()) "" else schoolCodeInput,
                isOpenSchool = view.findViewById<CheckBox>(R.id.openSchoolCheckBox)!!.isChecked,
                className = view.findViewById<Spinner>(R.id.spinnerSelectClass)!!.selectedItem.toString(),
                dateOfBirth = view.findViewById<TextInputEditText>(R.id.edtDOB)!!.text.toString(),
                schoolName = view.findViewById<TextInputEditText>(R.id.edtSchoolName)!!.text.toString(),
                pincode = view.findViewById<TextInputEditText>(R.id.edtPincode)!!.text.toString(),
                schoolId = schoolDetails?.schoolId ?: 0,
                city = schoolDetails?.schoolCity ?: ""
            )
            analyticsSelectedSchoolMap["school_id"] = child.schoolId
            analyticsSelectedSchoolMap["school_name"] = child.schoolName
            analyticsSelectedSchoolMap["school_city"] = child.city
            analyticsSelectedSchoolMap["school_address"] = schoolDetails?.schoolAddress ?: ""
            analyticsSelectedSchoolMap["school_state"] = schoolDetails?.schoolState ?: ""
            analyticsSelectedSchoolMap["school_pincode"] = child.pincode
            analyticsSelectedSchoolMap["manually_added"] = schoolDetails?.isManuallyAdded ?:false

            analyticsStudentMap["first_name"] = child.firstName
            analyticsStudentMap["last_name"] = child.lastName
            analyticsStudentMap["class"] = child.className
            analyticsStudentMap["gender"] = child.gender
            analyticsStudentMap["date_of_birth"] = child.dateOfBirth
            analyticsStudentMap["school_code"] = child.schoolCode
            analyticsStudentMap["open_school"] = child.isOpenSchool
            analyticsStudentMap["selected_school"] = analyticsSelectedSchoolMap
            analyticsStudents.add(analyticsStudentMap)
            childModels.add(child)

        }
        // Each put replaces the value from the previous Complete tap, so the student list and
        // count always reflect the latest collection.
        analyticsProperties.put("parent_mobile",sharedPreferenceManager.parentMobile)
        analyticsProperties.put("from_screen",fromScreen)
        analyticsProperties.put("student_count",childModels.size)
        analyticsProperties.put("student",analyticsStudents)
        AnalyticsTracker.track(applicationContext,"student_addition_initiated",analyticsProperties)
    }

    /**
     * Tracked when a form is closed, when going back to the dashboard, and when logout is
     * confirmed.
     */
    private fun trackAddCancelled(){
        val pushDialogProperties=Properties().apply {
            put("parent_mobile",sharedPreferenceManager.parentMobile)
            put("from_screen",fromScreen)
        }
        AnalyticsTracker.track(applicationContext,"student_addition_cancelled",pushDialogProperties)
    }
    /**
     * Relies on ChildModel equality. Every model still has orderId 0 at this point, so position
     * alone does not make otherwise equal entries differ. Each index is counted against the whole
     * list, so with models A, B, A both 0 and 2 are recorded.
     */
    private fun hasDuplicateChildren(): Boolean {
        duplicateIndexes.clear()
        childModels.forEachIndexed { i, child ->
            if (childModels.count { it == child } > 1) duplicateIndexes.add(i)
        }
        return duplicateIndexes.isNotEmpty()
    }

    //------------------------- Dialogs ---------------------------------------------

    private fun showAddChildConfirmation() {
        // Marks the confirmation as pending so the shared callbacks track Confirmed or Edit.
        // Continue submits; the secondary action only tracks Edit and leaves the forms open.
        pendingDialogState = stateEdit
        val message = getString(R.string.add_child_desc_msg)

        val dialog = LeadCustomAlertDialog.AlertBuilder(this, message)
            .setTitle(getString(R.string.add_child_title_msg))
            .setPrimaryAction(getString(R.string.label_continue))
            .setSecondaryAction(getString(R.string.add_child_secondary_action_msg))
            .setCallback(this)
            .build()
        // Cancelling the dialog only tracks an event; neither action callback runs.
        dialog.setOnCancelListener {
            AnalyticsTracker.trackEvent(applicationContext,"add_student_warning_canceled","add_student_warning_canceled")
        }

        dialog.show()
    }

    /**
     * Shown after a successful submit with HTML content from the response. It is non-cancelable,
     * and its only action returns to the dashboard. When the response has no completion message,
     * nothing is shown and the user stays on the form.
     */
    private fun showCompletionMessage(message: CompletionMessage?) {
        if (message != null) {
            LeadCustomAlertDialog.AlertBuilder(this, message.content ?: "")
                .setTitle(message.title ?: "")
                .setPrimaryAction(message.buttonText ?: "")
                .enableMessageHtml()
                .enableTitleHtml()
                .setCancelable(false)
                .setCallback(object : LeadCustomAlertDialog.ActionCallback {
                    override fun onPrimaryAction() {
                        goToDashboard()
                    }

                    override fun onSecondaryAction() {}
                })
                .build()
                .show()
        } else Unit
    }

    private fun showRetryError(message: String?) {

        // Called from the submit callbacks, which can arrive after the activity is closing, when a
        // dialog could no longer be shown, so it returns early.
        if (isFinishing || isDestroyed) return

        pendingDialogState = stateError

        // The secondary label is filled only when the screen was opened from the dashboard; that
        // action, through onSecondaryAction, goes to the dashboard.
        val secondaryLabel = if (fromDashboard)
            getString(R.string.add_student_err_secondary_action)
        else
            ""

        val dialog = LeadCustomAlertDialog.AlertBuilder(this, message ?: "")
            .setTitle(getString(R.string.add_student_err_title))
            .setPrimaryAction(getString(R.string.retry))
            .setSecondaryAction(secondaryLabel)
            .setCallback(this)
            .build()

        dialog.setOnCancelListener {
            AnalyticsTracker.trackEvent(applicationContext,"add_student_warning_canceled","add_student_warning_canceled")
        }

        dialog.show()
        AnalyticsTracker.trackEvent(applicationContext,"add_student_warning_error_message_viewed","add_student_warning_error_message_viewed")
    }

    /**
     * Shows the server's duplicateData message with a single OK action and no callback set.
     */
    private fun showAddStudentError(message: String) {
        val dialog = LeadCustomAlertDialog.AlertBuilder(this, message)
            .setTitle(getString(R.string.add_student_err_title))
            .setPrimaryAction(getString(R.string.ok))
            .build()
        dialog.setOnCancelListener {
            AnalyticsTracker.trackEvent(applicationContext,"add_student_warning_canceled","add_student_warning_canceled")
        }
        dialog.show()

    }

    /**
     * Each missing server field falls back to a string resource. The primary action dials the
     * support number from resources, and the secondary one does nothing here.
     */
    private fun showErrorDialogue(dialogue: ErrorDialogue) {

        val bodyText = dialogue.body ?: getString(R.string.str_partner_school_error_desc)

        val title = dialogue.title ?: getString(R.string.message_title_label)

        val primaryCta = dialogue.primaryCta ?: getString(R.string.call_support_now)
        val secondaryCta = dialogue.secondaryCta ?: getString(R.string.i_will_call_later)

        LeadCustomAlertDialog.AlertBuilder(this, bodyText)
            .setTitle(title)
            .enableMessageHtml()
            .enableTitleHtml()
            .setPrimaryAction(primaryCta)
            .setSecondaryAction(secondaryCta)
            .setCallback(object : LeadCustomAlertDialog.ActionCallback {
                override fun onPrimaryAction() {
                    val intent = Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:" + getString(R.string.customer_support_number))
                    }
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    }
                }

                override fun onSecondaryAction() {}
            })
            .build()
            .show()
    }

    /**
     * On success, each non-null academic year and the new students are stored locally, then the
     * completion message is shown. On failure the checks run in a fixed order: a duplicateData
     * error in errorList comes before field errors, then an errorDialogue, then a retry dialog
     * with the server message. If res is null, none of these dialogs is shown.
     */
    override fun onSubmitResponse(res: LeadApiResponse<ChildDetailsSubmitResponse>?) {
        // Restores touches on every path before any dialog appears.
        hideProgress()
        if (res != null && res.success) {
            val parent_database = Parent_database.getInstance()


            val acadyears_list: List<Acadyears?>? = res.data.user.acadyears
            if (acadyears_list != null && !acadyears_list.isEmpty()) {
                for (acadYear in acadyears_list) {
                    acadYear?.let { parent_database.update_Student_Data(it) }
                }
            }
            parent_database.add_Student_Data(res.data.user.student)
            showCompletionMessage(res.data.completionMessage)
        } else {
            val errors = res?.data?.errorList
            if (!errors.isNullOrEmpty()) {
                val duplicateMsg = findDuplicateError(errors)
                if (!duplicateMsg.isNullOrBlank()) {
                    showAddStudentError(duplicateMsg)
                } else {
                    showFieldErrors(errors)
                }
            } else {
                val errorDialogue = res?.data?.errorDialogue
                if (errorDialogue != null) {
                    showErrorDialogue(errorDialogue)
                } else if (res != null && !res.success) {
                    showRetryError(res.msg)
                }
            }
        }
    }

    /**
     * Returns the message of the first duplicateData error across all items; the return inside
     * forEach leaves the whole function.
     */
    private fun findDuplicateError(errors: ArrayList<ErrorListItem>): String? {
        errors.forEach { item ->
            item.errors.forEach { err ->
                if (err.key == "duplicateData") {
                    return err.msg
                }
            }
        }
        return null
    }

    /**
     * FLAG_NOT_TOUCHABLE blocks all touches on the window while the submit runs; hideProgress,
     * called from both submit callbacks, clears it.
     */
    private fun showProgress() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        binding.progressBar.visibility = View.GONE
    }

    // ---------------------- Normal Validation ----------------------
    private fun validateAllChildren(mandateSpinner: Boolean): Boolean {
        // Every form is checked without stopping at the first failure, so when errors are
        // displayed, all failing forms show theirs.
        var allValid = true
        for (view in childViews) {
            if (!validateChild(view, mandateSpinner)) allValid = false
        }
        return allValid
    }

    /**
     * mandateSpinner only decides whether errors are displayed; the returned result is the same
     * either way. Adding a student passes false to check silently, and Complete passes true.
     */
    private fun validateChild(childView: View, mandateSpinner: Boolean): Boolean {
        var isValid = true
        val radioGroup = childView.findViewById<RadioGroup>(R.id.radioGrpGender)!!
        val radioMale = childView.findViewById<RadioButton>(R.id.radioMale)!!
        val radioFemale = childView.findViewById<RadioButton>(R.id.radioFemale)!!
        val tvErrGender = childView.findViewById<TextView>(R.id.tvErrGender)!!

        val tilFirstName = childView.findViewById<TextInputLayout>(R.id.tilFirstName)!!
        val edtFirstName = childView.findViewById<TextInputEditText>(R.id.edtFirstName)!!
        val tilLastName = childView.findViewById<TextInputLayout>(R.id.tilLastName)!!
        val edtLastName = childView.findViewById<TextInputEditText>(R.id.edtLastName)!!
        val tilSchoolCode = childView.findViewById<TextInputLayout>(R.id.tilSchoolCode)!!
        val edtSchoolCode = childView.findViewById<TextInputEditText>(R.id.edtSchoolCode)!!
        val tilDOB = childView.findViewById<TextInputLayout>(R.id.tilDOB)!!
        val edtDOB = childView.findViewById<TextInputEditText>(R.id.edtDOB)!!
        val spinnerClass = childView.findViewById<Spinner>(R.id.spinnerSelectClass)!!
        val tvClassError = childView.findViewById<TextView>(R.id.tvClassError)!!

        val edtSchoolName = childView.findViewById<TextInputEditText>(R.id.edtSchoolName)!!
        val tilSchoolName = childView.findViewById<TextInputLayout>(R.id.tilSchoolName)!!
        val tilPincode = childView.findViewById<TextInputLayout>(R.id.tilPincode)!!
        val edtPincode = childView.findViewById<TextInputEditText>(R.id.edtPincode)!!


        // Gender
        if (!radioMale.isChecked && !radioFemale.isChecked) {
            if (mandateSpinner) {
                radioGroup.setBackgroundResource(R.drawable.bg_gender_error_red)
                tvErrGender.visibility = View.VISIBLE
            }
            isValid = false
        }

        // First name
        if (edtFirstName.text.toString().trim().isEmpty()) {
            if (mandateSpinner) tilFirstName.error = getString(R.string.validation_first_name)
            isValid = false
        }

        // Last name
        if (edtLastName.text.toString().trim().isEmpty()) {
            if (mandateSpinner) tilLastName.error = getString(R.string.validation_last_name)
            isValid = false
        }

        // DOB
        if (edtDOB.text.toString().isEmpty()) {
            if (mandateSpinner) tilDOB.error = getString(R.string.validation_dob)
            isValid = false
        }

        // School fields vs open school
        if (!childView.findViewById<CheckBox>(R.id.openSchoolCheckBox)!!.isChecked) {
            // Only school code mandatory
            if (edtSchoolCode.text.toString().trim().isEmpty()) {
                if (mandateSpinner) tilSchoolCode.error =
                    getString(R.string.validation_school_code_open_school)
                isValid = false
            }
        } else {
            // School name
            if (edtSchoolName.text.toString().isEmpty()) {
                if (mandateSpinner) tilSchoolName.error = getString(R.string.validation_school_name)
                isValid = false
            }

            // Pincode
            if (edtPincode.text.toString().isEmpty() || edtPincode.text.toString().length < 6) {
                // Reached when the pincode has fewer than 6 characters, so an empty or 5-character
                // value is rejected; no upper limit is checked here.
                if (mandateSpinner) tilPincode.error = getString(R.string.validation_pincode)
                isValid = false
            }
        }

        // Class spinner
        if (spinnerClass.selectedItemPosition == 0) {
            // Position 0 of the classes array counts as no class chosen.
            if (mandateSpinner) tvClassError.visibility = View.VISIBLE
            isValid = false
        }

        return isValid
    }

    /**
     * Opens on today's date and caps the picker at now, so no future birth date can be chosen. The
     * result is written month/day/year with zero padding. The listener's month is 0-based, so
     * picking day 5 in the month at index 2 gives "03/05/" followed by the year.
     */
    private fun showDatePicker(edtDob: TextInputEditText) {
        val locale = Locale("en", "IN")
        val calendar = Calendar.getInstance(locale)

        DatePickerDialog(
            this,
            { _, year, month, day ->
                val dayString = if (day > 9) day.toString() else String.format(locale, "0%d", day)
                val monthString =
                    if (month + 1 > 9) (month + 1).toString() else String.format(
                        locale,
                        "0%d",
                        month + 1
                    )
                val dateString = String.format(locale, "%s/%s/%s", monthString, dayString, year)

                edtDob.setText(dateString)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).also {
            it.datePicker.maxDate = calendar.time.time
        }.show()
    }

    /**
     * The same item layout serves the closed and the dropdown views; position 0 of R.array.classes
     * is treated as unselected by validateChild and ClassSpinnerListener.
     */
    private fun setupClassSpinner(spinner: Spinner) {
        val adapter = ArrayAdapter(
            this,
            R.layout.spinner_item,
            resources.getStringArray(R.array.classes)
        )
        adapter.setDropDownViewResource(R.layout.spinner_item)
        spinner.adapter = adapter
    }

    /**
     * Reached only from dialogs built with this activity as callback. After a retry error it
     * returns to the dashboard; after the confirmation it tracks Edit and leaves the forms for
     * editing.
     */
    override fun onSecondaryAction() {
       when(pendingDialogState){
           stateError -> {
               goToDashboard()
           }
           stateEdit -> {
               analyticsProperties.put("option_selected", "Edit")
               AnalyticsTracker.track(applicationContext,"student_addition_confirmation",analyticsProperties)
           }
       }


    }

    /**
     * From the dashboard, back tracks a cancel and returns there. Otherwise back asks to log out.
     * Logout runs only when a network is available, and the spinner stays shown until
     * onLogoutResponse or onLogoutError hides it.
     */
    override fun onBackPressed() {
        if (fromDashboard) {
            trackAddCancelled()
            goToDashboard()
        } else {
            LeadCustomAlertDialog.AlertBuilder(this, getString(R.string.logout_add_child_msg))
                .setTitle(getString(R.string.alert_label))
                .setPrimaryAction(getString(R.string.logout))
                .setSecondaryAction(getString(R.string.cancel_label))
                .setCallback(object: LeadCustomAlertDialog.ActionCallback {
                override fun onPrimaryAction() {
                    trackAddCancelled()
                    if (NetworkUtils.isNetworkAvailable(this@ChildDetailsFormActivity)) {
                        binding.progressBar.visibility = View.VISIBLE
                        userPresenter.logout(this@ChildDetailsFormActivity)
                    } else {
                        AnalyticsTracker.showSnackbar(
                            getString(R.string.internet_check_msg),
                            binding.clChildDetails,
                            this@ChildDetailsFormActivity
                        )
                    }
                }

                override fun onSecondaryAction() {

                }
            })
                .build()
                .show()
        }
    }

    /**
     * Serves both the add-child confirmation and the retry error, so each one resubmits the same
     * childModels; the state only chooses the analytics event.
     */
    override fun onPrimaryAction() {
        // Track analytics based on dialog state
        when (pendingDialogState) {
            stateEdit -> {
                analyticsProperties.put("option_selected", "Confirmed")
                AnalyticsTracker.track(applicationContext, "student_addition_confirmation", analyticsProperties)
            }
            stateError -> {
                AnalyticsTracker.trackEvent(applicationContext, "add_student_warning_error_message_retry_tapped", "add_student_warning_error_message_retry_tapped")
            }
        }

        // Show progress UI
        showProgress()
        updateOrderIds()

        // Perform backend call
        presenter.submit(childModels)
    }

    /**
     * Sets each orderId to the model's position. That matches its form's index in childViews
     * because collectChildren builds both in the same order, and showFieldErrors uses the value as
     * that index.
     */
    private fun updateOrderIds() {
        childModels.forEachIndexed { index, model ->
            model.orderId = index
        }
    }

    /**
     * Maps each server error to its form by orderId and to a field by key; unknown keys are
     * ignored. A school code or open school error unchecks the open school box, which through its
     * listener re-enables and shows the code field before the message is set there. Class errors
     * only reveal the fixed class error text, not the server message.
     */
    private fun showFieldErrors(errors: ArrayList<ErrorListItem>) {
        errors.forEach { item ->
            val idx = item.orderId
            val child = childViews[idx]
            item.errors.forEach { err ->
                when (err.key) {
                    "firstName" -> {
                        child.findViewById<TextInputLayout>(R.id.tilFirstName)!!.error = err.msg
                    }

                    "lastName" -> {
                        child.findViewById<TextInputLayout>(R.id.tilLastName)!!.error = err.msg
                    }

                    "className" -> {
                        child.findViewById<TextView>(R.id.tvClassError)!!.visibility = View.VISIBLE
                    }

                    "dateOfBirth" -> {
                        child.findViewById<TextInputLayout>(R.id.tilDOB)!!.error = err.msg
                    }

                    "schoolCode", "is_open_school" -> {
                        val tilSchoolCode = child.findViewById<TextInputLayout>(R.id.tilSchoolCode)!!
                        child.findViewById<CheckBox>(R.id.openSchoolCheckBox)!!.isChecked = false
                        tilSchoolCode.error = err.msg
                    }

                    "schoolName" -> {
                        child.findViewById<TextInputLayout>(R.id.tilSchoolName)!!.error = err.msg
                    }

                    "pincode" -> {
                        child.findViewById<TextInputLayout>(R.id.tilPincode)!!.error = err.msg
                    }
                }
            }
        }
    }

    /**
     * The presenter's failure path hides progress and shows the retry dialog with a fixed message.
     */
    override fun onError() {
        hideProgress()
        showRetryError(getString(R.string.add_student_err_msg))
    }

    /**
     * Clears the spinner set in onBackPressed. Only a successful response performs the local
     * logout; otherwise the user stays here.
     */
    override fun onLogoutResponse(response: LogoutResponse?) {
        if (isFinishing) return
        binding.progressBar.visibility = View.GONE
        if (response != null) {
            if (response.isSuccess) {
                NetworkUtils.logout(this@ChildDetailsFormActivity)
            }
        }
    }

    /**
     * An error text containing 401 still logs out locally; any other error, null included, goes to
     * a snackbar.
     */
    override fun onLogoutError(err: String?) {
        if (isFinishing) return
        binding.progressBar.visibility = View.GONE
        if (err != null && err.isNotBlank() && err.contains("401")) {
            NetworkUtils.logout(this@ChildDetailsFormActivity)
        } else {
            AnalyticsTracker.showSnackbar(err, binding.clChildDetails, this@ChildDetailsFormActivity)
        }
    }

    /**
     * Receives the school picked in SchoolNameSearchActivity
     * (request code = 111) and stores it on the pending child's school name field.
     * */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 111) {
            if (resultCode == Activity.RESULT_OK) {

                val schoolData: SchoolNameData? =
                    data?.getParcelableExtra("KEY_SCHOOL_DATA")

                // These fields keep the most recent pick across all forms.
                schoolName = schoolData?.schoolName
                schoolCity = schoolData?.city
                schoolId=schoolData?.id
                val schoolDetails = SchoolDetails(
                    schoolId = schoolData?.id,
                    schoolCity = schoolData?.city,
                    schoolName = schoolData?.schoolName,
                    schoolAddress = schoolData?.schoolAddress,
                    schoolState = schoolData?.state,
                    isManuallyAdded =  schoolData?.isManuallyAdded)

                // The name becomes the field text and the SchoolDetails becomes the field's tag,
                // which collectChildren reads when the form is an open school. With no pending
                // index, the result is dropped.
                if (pendingSchoolIndex != -1) {
                    val edtSchool =
                        childViews[pendingSchoolIndex].findViewById<EditText>(R.id.edtSchoolName)!!
                    edtSchool.setText(schoolName)
                    edtSchool.tag = schoolDetails
                }
            }
        }
    }
}
