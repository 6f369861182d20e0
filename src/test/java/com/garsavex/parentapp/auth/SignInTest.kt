/*
 * Runs sign-in end to end. LaunchActivity routes a guest to the goals container and the parent
 * enters a number. Depending on the account, the container moves to a password step, a code step,
 * or sign-up that continues in OtpActivity. Before each test the preferences and the local
 * database are cleared, English is set, RxJava IO work is forced onto the calling thread and
 * WorkManager is set up for the app, so routing depends on the backend's accounts alone. The
 * helpers chain the screens: route reads where LaunchActivity sends the user, started waits for a
 * given activity start, and handOver feeds that start back through LaunchActivity to reach the
 * dashboard or the legacy goals.
 */
package com.garsavex.parentapp.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import com.garsavex.parentapp.activity.LaunchActivity
import com.garsavex.parentapp.activity.OtpActivity
import com.garsavex.parentapp.childdetails.views.ChildDetailsFormActivity
import com.garsavex.parentapp.dashboard.ui.DashboardActivity
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.goals.ui.GoalsContainerActivity
import com.garsavex.parentapp.useWorkManagerOf
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kl.ParentGoalsFragmentLegacy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ph.GoalOtpFragment
import ph.GoalOtpVerifyFragment
import ph.ParentGoalsFragment
import com.garsavex.parentapp.start.launch
import utils.SharedPreferenceManager

/** A parent who chose the language signs in from the goals landing and LaunchActivity routes them. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * The rule is applied around each test, so each test sees its own backend.
     */
    @get:Rule
    val backend = BackendRule()

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use calls getInstance() again instead of keeping a reference from when the
     * test object was made.
     */
    private val preferences get() = SharedPreferenceManager.getInstance()

    /** A parent the school registered: no password, one student. */
    private val otpMobile = "9123456780"

    @Before
    fun setUp() {
        // Trampoline runs IO-scheduled Rx work at once on the current thread, so its results are
        // there for the checks that follow. tearDown resets the hook after each test.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Clearing stored values and the database before building any screen gives every test the
        // same guest start, which enterMobile asserts by expecting ParentGoalsFragment.
        preferences.resetAll()
        preferences.setLanguageId("en")
        Parent_database.getInstance().removeAllData()
        useWorkManagerOf(app)
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /** Starts LaunchActivity and returns the screen it routes to. */
    private fun route(intent: Intent = Intent()): Intent = shadowOf(launch(granted = true, intent)).nextStartedActivity

    private fun GoalsContainerActivity.step(): Fragment? {
        // Idling the main looper commits pending fragment transactions before the fragment in
        // frmContent is read.
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentById(R.id.frmContent)
    }

    /** The guest's goals landing with the number entered. */
    private fun enterMobile(mobile: String): GoalsContainerActivity {
        // The intent from the guest route opens the goals container, which must start on
        // ParentGoalsFragment.
        val goals = Robolectric.buildActivity(GoalsContainerActivity::class.java, route()).setup().get()
        assertTrue(goals.step() is ParentGoalsFragment)
        goals.view<EditText>(R.id.mobile_input).setText(mobile)
        goals.view<View>(R.id.btn_continue).performClick()
        return goals
    }

    /** Waits until the screen starts the activity and returns its intent (other starts are passed over). */
    private fun started(from: Activity, activity: Class<*>): Intent {
        var next: Intent? = null
        backend.settle {
            // Reads started intents one by one until it finds the wanted class or the queue is
            // empty. Intents read past the wanted one are consumed and not seen again.
            next = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == activity.name }
            next != null
        }
        return next!!
    }

    /** Where LaunchActivity routes the parent once the signed-in screen hands over to it. */
    private fun handOver(from: Activity): Intent = route(started(from, LaunchActivity::class.java))

    /** The student name on the dashboard LaunchActivity routes the signed-in parent to. */
    private fun dashboardName(from: Activity): String {
        // Requires the route to lead to DashboardActivity, then builds that screen and returns the
        // student name it shows.
        val next = handOver(from)
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(DashboardActivity::class.java, next).setup().get().view<TextView>(R.id.student_name).text.toString()
    }

    /**
     * The ids are sorted, so the comparison does not depend on the order in which they were
     * stored.
     */
    private fun storedStudents() = Parent_database.getInstance().getStudentData().map { it.said }.sorted()

    @Test
    fun newNumberSignsUpAndLandsOnTheLegacyGoals() {
        val goals = enterMobile(NEW_MOBILE)
        // A number with no account leads to the sign-up step, which asks for a password, its
        // confirmation and the terms.
        backend.settle { goals.step() is GoalOtpFragment }
        goals.view<EditText>(R.id.et_password).setText("newpass99")
        goals.view<EditText>(R.id.confirmpwd).setText("newpass99")
        goals.view<CheckBox>(R.id.terms_checkbox).isChecked = true
        goals.view<View>(R.id.btn_continue).performClick()
        // Continue hands sign-up to OtpActivity. The test builds that screen from the started
        // intent, and the delivered SMS fills its code.
        val otp = Robolectric.buildActivity(OtpActivity::class.java, started(goals, OtpActivity::class.java)).setup().get()
        backend.deliverSms(NEW_MOBILE)
        assertEquals(backend.auth.pendingOtp(NEW_MOBILE), otp.view<EditText>(R.id.et_otp).text.toString())
        otp.view<View>(R.id.btn_continue).performClick()

        // A newly created account is routed to the legacy goals fragment, and its add-child button
        // opens the child details form.
        val next = handOver(otp)
        assertEquals(ParentGoalsFragmentLegacy::class.java.canonicalName, next.getStringExtra("fragment_to_load"))
        assertEquals(NEW_MOBILE, preferences.getMobile())
        val legacy = Robolectric.buildActivity(GoalsContainerActivity::class.java, next).setup().get()
        assertTrue(legacy.step() is ParentGoalsFragmentLegacy)
        legacy.view<View>(R.id.add_child).performClick()
        assertEquals(ChildDetailsFormActivity::class.java.name, shadowOf(legacy).nextStartedActivity.component!!.className)
    }

    @Test
    fun signUpErrorsClearOnceTheFieldsAreCorrected() {
        val goals = enterMobile(NEW_MOBILE)
        backend.settle { goals.step() is GoalOtpFragment }
        val password = goals.view<EditText>(R.id.et_password)
        val confirm = goals.view<EditText>(R.id.confirmpwd)
        // Submitting with both fields empty sets an error on each of them.
        goals.view<View>(R.id.btn_continue).performClick()
        assertEquals(goals.getString(R.string.error_enter_password), password.error?.toString())
        assertEquals(goals.getString(R.string.error_reenter_password), confirm.error?.toString())

        password.setText("abc123")
        confirm.setText("abc123")

        // Typing matching text clears both errors without another submit.
        assertNull(password.error)
        assertNull(confirm.error)
    }

    @Test
    fun parentWithAPasswordLandsOnTheDashboardWithTheirStudents() {
        val goals = enterMobile(SEED_MOBILE)
        backend.settle { goals.step() is GoalOtpFragment }
        // An account that has a password gets a single password field, and the confirmation is
        // hidden.
        assertEquals(View.GONE, goals.view<View>(R.id.confirmpwd).visibility)
        goals.view<EditText>(R.id.et_password).setText("secret123")
        goals.view<View>(R.id.btn_continue).performClick()

        // Both of this parent's students are stored locally, and the saved token maps to user 1 on
        // the server.
        assertEquals("Meera Rao", dashboardName(goals))
        assertEquals(listOf(501, 502), storedStudents())
        assertEquals(1, backend.server.state().userIdForToken(preferences.getToken()))
    }

    @Test
    fun parentWithOtpLoginLandsOnTheDashboardWithTheirStudents() {
        val goals = enterMobile(otpMobile)
        // This number has no password, so the container moves to the code step and the delivered
        // SMS fills the code.
        backend.settle { goals.step() is GoalOtpVerifyFragment }
        backend.deliverSms(otpMobile)
        assertEquals(backend.auth.pendingOtp(otpMobile), goals.view<EditText>(R.id.et_otp).text.toString())
        goals.view<View>(R.id.btn_continue).performClick()

        assertEquals("Kavya Iyer", dashboardName(goals))
        assertEquals(listOf(503), storedStudents())
        assertEquals(otpMobile, preferences.getMobile())
    }

    @Test
    fun emptyOrShortNumberShowsItsMessage() {
        // An empty number stays on the landing with the empty prompt, and a five-digit number then
        // gets the length prompt.
        val goals = enterMobile("")
        assertTrue(goals.step() is ParentGoalsFragment)
        val mobile = goals.view<EditText>(R.id.mobile_input)
        assertEquals(goals.getString(R.string.mobile_empty_prompt), mobile.error?.toString())
        mobile.setText("98765")
        goals.view<View>(R.id.btn_continue).performClick()
        assertTrue(goals.step() is ParentGoalsFragment)
        assertEquals(goals.getString(R.string.mobile_lenght_prompt), mobile.error?.toString())
    }

    @Test
    fun wrongCodeShowsItsMessage() {
        val goals = enterMobile(otpMobile)
        backend.settle { goals.step() is GoalOtpVerifyFragment }
        // Picks a code that surely differs from the pending one: 111111 if the pending code is
        // 000000, otherwise 000000.
        val wrong = if (backend.auth.pendingOtp(otpMobile) == "000000") "111111" else "000000"
        goals.view<EditText>(R.id.et_otp).setText(wrong)
        goals.view<View>(R.id.btn_continue).performClick()
        backend.settle { goals.view<TextView>(R.id.message).text.toString() == "The OTP is not valid" }
        // No token is stored after the refused code.
        assertNull(preferences.getToken())
    }
}
