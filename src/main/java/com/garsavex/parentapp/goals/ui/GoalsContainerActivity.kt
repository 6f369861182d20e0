/*
 * Hosts the goals screens in one content frame. onCreate reads a GoalsCommonData parcel and flags
 * either from a notification's "fcm_bundle" or from the plain intent extras, loads the named
 * fragment or the landing fragment, then sets up or hides the toolbar. The toolbar's download item
 * checks a JSON access record in shared preferences and either opens the download screen or shows
 * an explanatory dialog. Back presses are routed by the current fragment's type, except that
 * deep-link launches return to a fresh dashboard task. An SMS retriever receiver is registered on
 * resume and removed on pause, only while ParentGoalsFragment or GoalOtpFragment fills the frame.
 */
package com.garsavex.parentapp.goals.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar

import ag.PassThroughBackFragment

import com.google.gson.Gson
import com.garsavex.parentapp.R
import com.garsavex.parentapp.customdialog.LeadCustomAlertDialog
import com.garsavex.parentapp.dashboard.domain.entity.DownloadAccessEntity
import com.garsavex.parentapp.dashboard.ui.DashboardActivity
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.goals.model.GoalsCommonData
import com.segment.analytics.Properties

import base.FragmentBackHandler

import gk.BackInterceptFragment

import ig.BackAwareFragment
import base.BaseActivity
import factory.FragmentFactory as GoalsFragmentProvider
import ig.StudentSession

import com.google.android.gms.auth.api.phone.SmsRetriever

import jr.AnalyticsTracker
import jr.AppLogger
import utils.AppUtils
import utils.SharedPreferenceManager

import ph.GoalOtpFragment
import ph.GoalOtpVerifyFragment
import ph.GoalTaskFragment
import ph.ParentGoalsFragment

import rh.SmsBroadcastReceiver

import tk.GoalsLandingFragment

import vj.ActivityGoalsContainerBinding

class GoalsContainerActivity : BaseActivity() {
    private lateinit var viewBinding: ActivityGoalsContainerBinding
    /**
     * Defaults to shown; set from the "isToolBarEnabled" extra before onCreate decides whether to
     * install or hide the toolbar.
     */
    private var isToolBarEnabled = true
    /**
     * When false, onPrepareOptionsMenu hides the download menu item; set from the
     * "KEY_DOWNLOAD_ICON" extra.
     */
    private var isDownloadIconEnabled: Boolean = true
    private var studentCode = ""
    /**
     * Passed to the download screen as a string; stays 0 when neither the parcel nor the local
     * database supplies a said.
     */
    private var studentSaId: Int = 0
    private var goalsCommonData: GoalsCommonData? = null
    /**
     * Set from "is_coming_from_deeplink"; switches back handling to the dashboard redirect and
     * triggers the app_opened_new event.
     */
    private var isFromDeepLink = false
    private var goalTitle = ""
    /**
     * Shared by several events, so it is cleared before each reuse; onBackPressed also clears it.
     */
    private val analyticsProperties = Properties()
    /**
     * Matches the SMS retriever broadcast action; its priority is set to 999 just before
     * registration.
     */
    private val smsIntentFilter =
        IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
    private val smsReceiver = SmsBroadcastReceiver()
    /**
     * Lets unregisterSmsReceiver act only after a matching register, since unregistering a
     * receiver that is not registered throws IllegalArgumentException.
     */
    private var isSmsReceiverRegistered = false
    /**
     * Fragment name from the "fragment_to_load" extra; blank selects the landing fragment.
     */
    private var fragmentToLoad = ""
    /**
     * Created on first use and then kept, so every blank-name load reuses the same instance.
     */
    private val defaultFragment: GoalsLandingFragment by lazy { GoalsLandingFragment.newInstance() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityGoalsContainerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        // Notification launches wrap their extras in "fcm_bundle". Only that path looks up a
        // missing admission id.
        val extras = intent?.getBundleExtra("fcm_bundle")
        if (extras != null && extras.getBoolean("IS_FROM_NOTIFICATION", false)) {
            readNotificationExtras(extras)
        } else {
            readIntentExtras()
        }

        // Runs after the extras are read, because isToolBarEnabled and goalTitle are set there;
        // with the toolbar off, no action bar is installed and the view is hidden.
        if (isToolBarEnabled) {
            setupToolbar()
        } else {
            viewBinding.toolbar.visibility = View.GONE
        }

        // Only deep-link launches log app_opened_new.
        if (isFromDeepLink) {
            trackAppOpened()
        }
    }

    /**
     * Chooses the download action from a DownloadAccessEntity stored as JSON under
     * "downloadAccess": a valid record opens the download screen, an invalid one shows the dialog
     * with the record's own title and description, and a null parse result shows the dialog with
     * the default strings.
     */
    private fun checkDownloadAccess() {
        val jsonString =
            SharedPreferenceManager.getInstance().getString("downloadAccess")
        val entity = Gson().fromJson(jsonString, DownloadAccessEntity::class.java)
        entity?.let {
            if (it.isValid) {
                openDownloadActivity()
            } else {
                showDownloadAccessDialog(it.title, it.description)
            }
        } ?: run {
            showDownloadAccessDialog()
        }
    }

    /**
     * Sends the current student's said, or 0 when there is no current student.
     */
    private fun trackAppOpened() {
        val props = Properties()
        props["saId"] = StudentSession.getCurrentStudent()?.said ?: 0
        AnalyticsTracker.trackEvent(this, "app_opened_new", props)
    }

    /**
     * Plain-launch path: without a "goalcommondata" parcel it shows an error and finishes;
     * otherwise it copies the student code, said and title, reads the flags and loads the chosen
     * fragment with the full extras. Any exception is logged and swallowed, leaving the remaining
     * fields at their defaults.
     */
    private fun readIntentExtras() {
        try {
            val extras = intent.extras
            goalsCommonData = extras?.getParcelable("goalcommondata")

            if (goalsCommonData == null) {
                showMessage(getString(R.string.something_went_wrong))
                finish()
                return
            }

            studentCode = goalsCommonData?.student?.studentcode.orEmpty()
            studentSaId = goalsCommonData?.student?.said ?: 0
            goalTitle = goalsCommonData?.goalTitle.orEmpty()
            isToolBarEnabled = extras?.getBoolean("isToolBarEnabled", true) ?: false
            isFromDeepLink = extras?.getBoolean("is_coming_from_deeplink", false) ?: false
            isDownloadIconEnabled = extras?.getBoolean("KEY_DOWNLOAD_ICON", true) ?: false
            extras?.getString("leados_count", "0")
            fragmentToLoad = extras?.getString("fragment_to_load") ?: ""
            extras?.let { loadFragment(it) }
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }

    /**
     * Same steps as readIntentExtras, but on the notification bundle and with a local lookup of
     * the said before it is copied out.
     */
    private fun readNotificationExtras(extras: Bundle?) {
        try {
            goalsCommonData = extras?.getParcelable("goalcommondata")

            if (goalsCommonData == null) {
                showMessage(getString(R.string.something_went_wrong))
                finish()
                return
            }

            // The notification payload may lack the admission id; look it up locally
            if (goalsCommonData?.student?.said == null || goalsCommonData?.student?.said == 0) {
                val studentData =
                    Parent_database.getInstance().getStudentDataByAcadYearId(
                        goalsCommonData?.student?.id ?: 0,
                        goalsCommonData?.student?.acadyrid.toString()
                    )
                // A failed lookup stores 0, so said is never null after this block, and
                // loadFragment passes on the corrected parcel.
                goalsCommonData?.student?.said = studentData?.said ?: 0
            }

            studentCode = goalsCommonData?.student?.studentcode.orEmpty()
            studentSaId = goalsCommonData?.student?.said ?: 0
            goalTitle = goalsCommonData?.goalTitle.orEmpty()
            isToolBarEnabled = extras?.getBoolean("isToolBarEnabled", true) ?: false
            isFromDeepLink = extras?.getBoolean("is_coming_from_deeplink", false) ?: false
            isDownloadIconEnabled = extras?.getBoolean("KEY_DOWNLOAD_ICON", true) ?: false
            extras?.getString("leados_count", "0")
            fragmentToLoad = extras?.getString("fragment_to_load") ?: ""
            extras?.let { loadFragment(it) }
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }

    @JvmName("landingFragment")
    private fun getDefaultFragment(): GoalsLandingFragment {
        return defaultFragment
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back_white)
        supportActionBar?.setTitle(goalTitle)
    }

    /**
     * Gives the fragment the whole launch bundle as arguments, then overwrites its
     * "goalcommondata" entry with the current goalsCommonData, so notification launches hand over
     * the looked-up said.
     */
    private fun loadFragment(extras: Bundle?) {
        // A blank name loads the single lazy landing instance.
        val fragment = if (fragmentToLoad.isBlank()) {
            getDefaultFragment()
        } else {
            // Any non-blank name is resolved by GoalsFragmentProvider.
            GoalsFragmentProvider.getFragment(fragmentToLoad)
        }
        fragment.arguments = extras
        fragment.arguments?.putParcelable(
            "goalcommondata",
            goalsCommonData
        )
        replaceFragment(R.id.frmContent, fragment, false)
    }

    /**
     * Sends the said as a string, so a missing said arrives as "0".
     */
    private fun openDownloadActivity() {
        val intent = Intent(this, GoalsDownloadActivity::class.java)
        intent.putExtra("SELECTED_STUDENT_CODE", studentCode)
        intent.putExtra("student_admission_id", studentSaId.toString())
        startActivity(intent)
    }

    /**
     * A null title or description falls back to the default access strings, and both are rendered
     * as HTML. After the dialog is shown, the event is logged with the goal type, name, said and
     * this activity's local class name.
     */
    private fun showDownloadAccessDialog(title: String? = null, description: String? = null) {
        val desc = description ?: getString(R.string.str_access_download_desc)
        LeadCustomAlertDialog.AlertBuilder(this, desc)
            .setTitle(title ?: getString(R.string.str_access_download_title))
            .enableMessageHtml()
            .enableTitleHtml()
            .setPrimaryAction(getString(R.string.ok))
            .build()
            .show()

        analyticsProperties.clear()
        analyticsProperties["goal_type"] = goalsCommonData?.goalsType ?: ""
        analyticsProperties["goal_name"] = goalsCommonData?.goalTitle ?: ""
        analyticsProperties["saId"] = goalsCommonData?.student?.said ?: 0
        analyticsProperties["from_screen"] = localClassName
        AnalyticsTracker.trackEvent(
            this, "access_download_dialog",
            analyticsProperties
        )
    }

    /**
     * Starts the Play services SMS retriever; a failure is logged through AppLogger, and both
     * listeners record the outcome in a local Properties object.
     */
    fun startSmsRetriever() {
        val client = SmsRetriever.getClient(this)
        val task = client.startSmsRetriever()
        val props = Properties()
        task.addOnFailureListener { exception ->
            AppLogger.logException(exception)
            props["exception"] = exception.cause.toString() + " : " + exception.message
            props["success"] = false
        }
        task.addOnSuccessListener {
            props["success"] = true
        }
    }

    /**
     * Registers only while ParentGoalsFragment or GoalOtpFragment fills the content frame;
     * SEND_PERMISSION restricts senders to apps that hold the SMS retriever permission.
     */
    fun registerSmsReceiver() {
        val fragment = supportFragmentManager.findFragmentById(R.id.frmContent)
        if (fragment is ParentGoalsFragment || fragment is GoalOtpFragment) {
            smsIntentFilter.priority = 999
            registerReceiver(smsReceiver, smsIntentFilter, SmsRetriever.SEND_PERMISSION, null)
            isSmsReceiverRegistered = true
        }
    }

    /**
     * Removes the receiver only when isSmsReceiverRegistered is set, then clears the flag so a
     * later onPause does nothing.
     */
    fun unregisterSmsReceiver() {
        val fragment = supportFragmentManager.findFragmentById(R.id.frmContent)
        if (fragment is ParentGoalsFragment || fragment is GoalOtpFragment || fragment is GoalOtpVerifyFragment || isSmsReceiverRegistered) {
            if (isSmsReceiverRegistered) {
                unregisterReceiver(smsReceiver)
                isSmsReceiverRegistered = false
            }
        }
    }

    /**
     * Deep-link launches go to the dashboard at the position AppUtils computes for the student's
     * said, and this activity finishes; all other launches let the current fragment decide.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.frmContent)

        if (isFromDeepLink) {
            val intent = Intent(this, DashboardActivity::class.java)
            intent.putExtra(
                "position",
                goalsCommonData?.student?.let {
                    AppUtils.getDashboardPosition(
                        Parent_database.getInstance(),
                        it.said
                    )
                }
            )
            intent.putExtra("DeepLinkFromIndependentScreen", true)
            // NEW_TASK with CLEAR_TASK discards the existing task stack, so back from the
            // dashboard does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        } else {
            // Branch order matters: a fragment matching several types is handled by the first
            // match. GoalsLandingFragment and GoalTaskFragment handle back themselves, and the
            // activity never calls super for them.
            when (fragment) {
                is GoalsLandingFragment -> {
                    fragment.handleBackPressed()
                }

                is PassThroughBackFragment -> {
                    super.onBackPressed()
                }

                is GoalTaskFragment ->
                    (fragment as GoalTaskFragment).handleBack()

                is BackInterceptFragment -> {
                    val isBackHandled = (fragment as BackInterceptFragment).handleBackPressed()
                    if (!isBackHandled) {
                        super.onBackPressed()
                    }
                }

                // An empty frame uses the default behavior.
                null -> super.onBackPressed()
                else -> {
                    // Default back runs when a FragmentBackHandler reports it should close or,
                    // failing that, when a BackAwareFragment's handleBackPressed returns true; for
                    // any other fragment the press is ignored.
                    if (fragment is FragmentBackHandler && fragment.shouldCloseOnBack()) {
                        super.onBackPressed()
                    } else if (fragment is BackAwareFragment && fragment.handleBackPressed()) {
                        super.onBackPressed()
                    }
                }
            }
        }
        analyticsProperties.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.pop_up_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // Runs on every menu preparation, so the download item stays hidden whenever the launch
        // disabled it.
        if (!isDownloadIconEnabled) {
            val downloadActionView = menu?.findItem(R.id.download)
            downloadActionView?.setVisible(false)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow goes through onBackPressed, so it follows the same deep-link
            // and fragment rules.
            android.R.id.home -> {
                onBackPressed()
                return true
            }

            R.id.download -> {
                checkDownloadAccess()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Paired with registration in onResume, so the receiver is active only while the activity is
     * in the foreground.
     */
    override fun onPause() {
        super.onPause()
        unregisterSmsReceiver()
    }

    override fun onResume() {
        super.onResume()
        registerSmsReceiver()
    }

    companion object {

        /**
         * putExtra runs after putExtras, so a default-constructed GoalsCommonData replaces any
         * "goalcommondata" the bundle carried; a bundle holding a filled parcel still launches
         * with the default one.
         */
        fun newIntentFromExtras(context: Context, data: Bundle): Intent {
            return Intent(context, GoalsContainerActivity::class.java).apply {
                putExtras(data)
                putExtra(
                    "goalcommondata",
                    GoalsCommonData()
                )
            }
        }

        /**
         * Copies data first and then sets goalsCommonData, so the argument wins over any
         * "goalcommondata" key in data.
         */
        fun newIntent(
            context: Context,
            goalsCommonData: GoalsCommonData,
            data: Bundle = Bundle()
        ): Intent {
            return Intent(context, GoalsContainerActivity::class.java).apply {
                putExtras(data)
                putExtra(
                    "goalcommondata",
                    goalsCommonData
                )
            }
        }
    }
}
