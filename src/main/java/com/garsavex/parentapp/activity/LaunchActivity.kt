/*
 * Runs the app's launch screen. onCreate shows brand artwork and the version text, starts a
 * background thread that stores the device type, initializes app services, requests the FCM token
 * and tracks install or update events, and then configures MoEngage. Each onStart loads students
 * from the local database on an IO thread and then requests media or storage and notification
 * permissions. Once the required permissions are granted, navigateNext syncs the push token when
 * needed, opens the language, goals or dashboard screen and finishes. onCreate must assign
 * sharedPreferenceManager before onStart or the background thread reads it.
 */
package com.garsavex.parentapp.activity

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.garsavex.parentapp.R
import com.garsavex.parentapp.SchoolBrand
import com.garsavex.parentapp.application.ParentsApplication
import com.garsavex.parentapp.auth.ui.ForgotPwdActivity
import com.garsavex.parentapp.dashboard.ui.DashboardActivity
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.goals.ui.GoalsContainerActivity
import com.garsavex.parentapp.language.ui.LanguageActivity
import com.garsavex.parentapp.model.Student
import com.garsavex.parentapp.payments.ui.PaymentActivity
import com.moe.pushlibrary.activities.MoEActivity
import com.moengage.core.MoEngage
import com.moengage.core.config.FcmConfig
import com.moengage.core.config.InAppConfig
import com.moengage.core.config.LogConfig
import com.moengage.core.config.NotificationConfig
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ig.StudentSession
import iu.InstallEvent
import iv.NotificationPreferences
import viewmodel.LaunchViewModel
import utils.AppInitializer
import jr.AppLogger
import utils.AppUtils
import utils.SharedPreferenceManager
import kl.ParentGoalsFragmentLegacy
import lu.PushTokenRegistrar
import ns.InstallUpdateTracker
import ph.ParentGoalsFragment
import vj.ActivityLaunchBinding

class LaunchActivity : AppCompatActivity() {

    private lateinit var sharedPreferenceManager: SharedPreferenceManager
    private lateinit var mBinding: ActivityLaunchBinding

    /**
     * Token returned by the Firebase request in fetchFcmToken; it stays null until that request
     * succeeds.
     */
    private var fcmToken: String? = null
    /**
     * Token saved by an earlier launch, read in onCreate before a new one is fetched, so
     * checkAppVersion can tell whether it changed.
     */
    private var storedFcmToken: String? = null
    /**
     * Kept so onStop can cancel a student load that has not finished.
     */
    private var studentsDisposable: Disposable? = null

    /**
     * Created on first use without synchronization; its callers here, onCreate and checkAppVersion
     * through the main-thread subscription, all run on the main thread.
     */
    private val viewModel: LaunchViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<LaunchViewModel>()
    }

    private fun fetchFcmToken() {
        // A failed task returns early, leaving fcmToken null with nothing saved or registered; on
        // success the token is saved before it is registered.
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) return@addOnCompleteListener
                fcmToken = task.result as String?
                sharedPreferenceManager.saveFcmToken(fcmToken)

                // A null result is registered as an empty string.
                PushTokenRegistrar.getInstance().registerToken(applicationContext, fcmToken ?: "")
            }
    }

    // Activities handed to the MoEngage in-app configuration
    private fun getMoEngageActivities(): Set<Class<*>> {
        val set = HashSet<Class<*>>()
        set.add(LaunchActivity::class.java)
        set.add(OtpActivity::class.java)
        set.add(ForgotPwdActivity::class.java)
        set.add(PaymentActivity::class.java)
        set.add(MoEActivity::class.java)
        return set
    }

    private fun getNotificationIconRes(): Int {
        // Lollipop and newer get the small notification drawables, while older releases reuse the
        // launcher mipmaps. LEAD and PINNACLE have their own icons, and any other brand type falls
        // back to the lbpl set.
        val useSmallIcon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
        return if (SharedPreferenceManager.getInstance().getBrandType() == SchoolBrand.LEAD.getValues())
            if (useSmallIcon) R.drawable.ic_small_notification_icon else R.mipmap.ic_lead
        else if (SharedPreferenceManager.getInstance().getBrandType() == SchoolBrand.PINNACLE.getValues())
            if (useSmallIcon) R.drawable.ic_pinnacle_notifiation_icon else R.mipmap.ic_pinnacle
        else
            if (useSmallIcon) R.drawable.ic_lbpl_notification_icon else R.mipmap.ic_lbpl
    }

    /**
     * Uses the same brand checks as getNotificationIconRes but has no SDK split.
     */
    private fun getLogoIconRes(): Int {

        return if (SharedPreferenceManager.getInstance().getBrandType() == SchoolBrand.LEAD.getValues())
            R.mipmap.ic_lead
        else if (SharedPreferenceManager.getInstance().getBrandType() == SchoolBrand.PINNACLE.getValues())
            R.mipmap.ic_pinnacle
        else
            R.mipmap.ic_lbpl
    }

    /**
     * Called at the end of onCreate, so the brand icons follow the brand type already stored in
     * preferences.
     */
    private fun initMoEngage() {
        val moEngageQuickStartConfig =
            MoEngage.Builder((application as ParentsApplication), "YOUR_MOENGAGE_APP_ID")
                .configureNotificationMetaData(
                    NotificationConfig(
                        getNotificationIconRes(),
                        getLogoIconRes()
                    )
                )
                .configureLogs(
                    LogConfig(
                        5,
                        false
                    )
                )
                .configureInApps(
                    InAppConfig(
                        getMoEngageActivities()
                    )
                )
                .configureFcm(
                    FcmConfig(
                        false
                    )
                ).build()
        MoEngage.initialiseDefaultInstance(moEngageQuickStartConfig)
    }

    /**
     * Classifies the device by its physical screen size; initializeApp stores the result.
     */
    private fun getDeviceType(): String {
        val windowManager: WindowManager = windowManager
        val display: Display = windowManager.defaultDisplay
        val displayMetrics = DisplayMetrics()
        display.getRealMetrics(displayMetrics)
        // Pixels divided by dots per inch gives inches: 1200 x 1920 px at 240 dpi is 5 x 8 in, a
        // diagonal of sqrt(25 + 64) ≈ 9.4 in.
        val widthInches: Float = displayMetrics.widthPixels / displayMetrics.xdpi
        val heightInches: Float = displayMetrics.heightPixels / displayMetrics.ydpi
        val diagonalInches =
            Math.sqrt((widthInches * widthInches + heightInches * heightInches).toDouble())
        return try {
            // Infix and binds tighter than >=, so the size bucket is masked out before the
            // comparison. Tablet needs both a LARGE or bigger bucket and a diagonal of at least 7
            // in, so the 9.4 in example counts as a tablet only if its bucket is large.
            if (ParentsApplication.getSafeContext().resources
                    .configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE && diagonalInches >= 7.0
            ) {
                "Tablet"
            } else {
                "Phone"
            }
        } catch (e: java.lang.Exception) {
            // On any exception the failure is logged and an empty device type is returned.
            AppLogger.log(e)
            ""
        }
    }

    /**
     * Reached only after the required permissions are granted; students come from the database
     * load started in onStart.
     */
    private fun navigateNext(students: ArrayList<Student>) {
        // Runs before a screen is chosen, so the token check and the version write happen on every
        // path that navigates.
        checkAppVersion()

        // Branches are tried in order. With no selected language, language selection opens.
        // Otherwise, with no auth token, goals opens with ParentGoalsFragment. Otherwise an empty
        // student list opens goals with ParentGoalsFragmentLegacy, and any other case opens the
        // dashboard.
        val intent = when {
            (sharedPreferenceManager.getSelectedLanguage() ?: "").isEmpty() -> {
                Intent(this, LanguageActivity::class.java)
                    .putExtra("fromScreen", "Login Flow")
            }

            TextUtils.isEmpty(sharedPreferenceManager.getToken()) -> getDefaultFragmentIntent()

            students.isEmpty() -> {

                if (!sharedPreferenceManager.getBoolean("IS_LEAD_MEMBER")) {
                    getParentGoalsIntent()
                } else {
                    getParentGoalsIntent()
                }

            }

            else -> Intent(this, DashboardActivity::class.java)
        }

        // Copies every extra of the intent that started this screen onto the next one, so launch
        // data carries through.
        intent.putExtras(getIntent())
        startActivity(intent)
        // Finishing takes the launch screen off the back stack, so pressing back on the next
        // screen does not return here.
        finish()
    }

    private fun loadStudentsAndPermissions() {
        // The database read runs on an IO thread and its result is handled on the main thread,
        // where the permission request and navigation happen; errors are only logged, which leaves
        // the user on this screen.
        studentsDisposable = Single.fromCallable { loadStudents() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { students -> requestPermissions(this, students) },
                { error -> logError(error) }
            )
    }

    private fun loadStudents(): List<Student> =
        Parent_database.getInstance().getStudentDataWithMaxAcadYear()

    /**
     * Both goal intents put the fragment's canonical class name under fragment_to_load and turn
     * the toolbar off; they differ only in which fragment class they name.
     */
    private  fun getDefaultFragmentIntent(): Intent {

        val bundle = Bundle().apply {
            putString("fragment_to_load", ParentGoalsFragment::class.java.canonicalName)
            putBoolean("isToolBarEnabled", false)
        }

        return GoalsContainerActivity.newIntentFromExtras(this, bundle)

    }
    private  fun getParentGoalsIntent(): Intent {

        val bundle = Bundle().apply {
            putString("fragment_to_load", ParentGoalsFragmentLegacy::class.java.canonicalName)
            putBoolean("isToolBarEnabled", false)
        }

        return GoalsContainerActivity.newIntentFromExtras(this, bundle)

    }

    /**
     * Below Android 13 (TIRAMISU) the pair of external storage permissions is requested; from 13
     * on, the media image and video permissions plus the notification permission.
     */
    private fun getRequiredPermissions(): List<String> =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        } else {
            listOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.POST_NOTIFICATIONS
            )
        }

    private fun requestPermissions(
        activity: LaunchActivity,
        students: List<Student>
    ) {
        Dexter.withActivity(activity)
            .withPermissions(getRequiredPermissions())
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // A null report ends handling with no navigation and no snackbar.
                    report ?: return
                    val grantedPermissions = mutableListOf<String>()

                    // On Android 13 and newer the notification permission is optional. Granting it
                    // enables and syncs notification preferences, but only the two media
                    // permissions decide whether navigation happens.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        report.grantedPermissionResponses.forEach {
                            grantedPermissions.add(it.permissionName)
                        }

                        if (grantedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS)) {
                            NotificationPreferences.getInstance()
                                .setNotificationsEnabled(activity.applicationContext, true)
                            NotificationPreferences.getInstance()
                                .syncNotificationStatus(activity.applicationContext)
                        }
                        // A missing media permission shows the snackbar and stops here, so the
                        // next attempt comes with the next onStart.
                        if (!grantedPermissions.contains(Manifest.permission.READ_MEDIA_IMAGES) ||
                            !grantedPermissions.contains(Manifest.permission.READ_MEDIA_VIDEO)
                        ) {
                            // The snackbar is skipped once the activity is finishing or destroyed.
                            if (!activity.isFinishing && !activity.isDestroyed) {
                                activity.showStorageSnackbar()
                            }
                            return
                        }
                        activity.navigateNext(students as ArrayList<Student>)
                    } else {
                        // Below Android 13 both storage permissions must be granted. Notification
                        // status is synced here but not enabled.
                        if (report.areAllPermissionsGranted()) {
                            NotificationPreferences.getInstance()
                                .syncNotificationStatus(activity.applicationContext)
                            activity.navigateNext(students as ArrayList<Student>)
                        } else if (!activity.isFinishing && !activity.isDestroyed) {
                            activity.showStorageSnackbar()
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    requests: List<PermissionRequest?>?,
                    token: PermissionToken?
                ) {
                    // Continues straight to the system dialog without showing an explanation
                    // first.
                    token?.continuePermissionRequest()
                }
            })
            .check()
    }

    /**
     * requireViewById throws if R.id.activity_launch is missing from the current layout.
     */
    private fun showStorageSnackbar() {
        Snackbar.make(
            requireViewById(R.id.activity_launch),
            getString(R.string.storage_permission_prompt),
            Snackbar.LENGTH_LONG
        ).show()
    }


    private fun logError(t: Throwable) {
        AppLogger.log(t)
    }

    override fun onStart() {
        super.onStart()
        // Runs every time the screen returns to the foreground, so a user who denied permissions
        // is asked again on coming back.
        loadStudentsAndPermissions()
    }

    override fun onStop() {
        // Disposing before super keeps a late database result from requesting permissions or
        // navigating while the screen is stopped.
        studentsDisposable?.dispose()
        super.onStop()
    }

    private fun checkAppVersion() {
        when {
            // A stored 0 or any value other than 404 always syncs the token; only 404 makes the
            // sync depend on a token change. For example, stored 404 with tokens "a" and "b"
            // syncs, while stored 404 with equal tokens does not.
            sharedPreferenceManager.getInt("appVersionCode") != 0 -> {
                // app already installed earlier
                when (sharedPreferenceManager.getInt("appVersionCode")) {
                    404 -> {
                        when {
                            storedFcmToken != fcmToken -> {
                                // new fcmtoken generated
                                viewModel.syncFcmToken()
                            }
                        }
                    }
                    else -> {
                        viewModel.syncFcmToken()
                    }
                }
            }
            else -> {
                // first time installation
                viewModel.syncFcmToken()
            }
        }

        // Written after every check, so from the second pass on the stored value is 404 and only a
        // token change triggers a sync.
        sharedPreferenceManager.putInt("appVersionCode", 404)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityLaunchBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        supportActionBar?.hide()

        sharedPreferenceManager = SharedPreferenceManager.getInstance()
        // Read before initializeApp requests a new token, so it still holds the earlier launch's
        // token.
        storedFcmToken = sharedPreferenceManager.getFcmToken()

        mBinding.tagline.text = AppUtils.formatText(resources.getString(R.string.motto_slogan))

        mBinding.versionText.text = getString(R.string.version, "4.0.1")

        // Initialization runs off the main thread so onCreate can finish. It reads
        // sharedPreferenceManager, which is assigned above, so this thread must not start any
        // earlier.
        Thread {
            initializeApp()
        }.start()

        // When logged in, the current student's getSaid value is registered with the view model; a
        // null session skips this step.
        if (SharedPreferenceManager.isLoggedIn()) {
            val studentSession = StudentSession.getCurrentStudent()
            studentSession?.let { viewModel.registerStudent(it.getSaid()) }
        }

        // PINNACLE shows its mipmap, and every other brand type, LBPL included, shows the student
        // logo drawable.
        if (SharedPreferenceManager.getInstance().getBrandType() == SchoolBrand.LBPL.getValues()) {
            mBinding.logo.setImageResource(R.drawable.ic_lead_student_logo)
        } else if (SharedPreferenceManager.getInstance().getBrandType() == SchoolBrand.PINNACLE.getValues())
        {
            mBinding.logo.setImageResource(R.mipmap.ic_pinnacle)
        }
        else
        {
            mBinding.logo.setImageResource(R.drawable.ic_lead_student_logo)
        }

        initMoEngage()
    }

    private fun initializeApp() {
        sharedPreferenceManager.putBoolean(
            "INAPP_UPDATE_FLAG", false
        )
        // Stores "Tablet", "Phone" or, when getDeviceType fails, an empty string.
        sharedPreferenceManager.saveDeviceType(getDeviceType())

        // App services are initialized before the token request and the install tracking below.
        AppInitializer.getInstance().initialize(this)
        fetchFcmToken()
        // A fresh install is tracked as INSTALL, otherwise an update is tracked as UPDATE; when
        // neither holds, nothing is tracked.
        when {
            AppUtils.isFreshInstall() -> {
                InstallUpdateTracker.track(this, InstallEvent.INSTALL)
            }
            AppUtils.isAppUpdated() -> {
                InstallUpdateTracker.track(this, InstallEvent.UPDATE)
            }
        }
    }

}
