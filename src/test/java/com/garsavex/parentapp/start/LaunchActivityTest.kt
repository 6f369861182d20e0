/*
 * Starts LaunchActivity through launch, with the media permission granted or refused, and checks
 * where it sends the user: to the language choice on a fresh install, ParentGoalsFragment for a
 * guest, the legacy goals for a token without students, the dashboard for a token with students,
 * or a permission prompt that keeps it open. Each test begins with cleared preferences and
 * database, and with RxJava IO work run on the calling thread, so background steps have finished
 * before the started intent is read.
 */
package com.garsavex.parentapp.start

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import com.garsavex.parentapp.activity.LaunchActivity
import com.garsavex.parentapp.dashboard.ui.DashboardActivity
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.goals.ui.GoalsContainerActivity
import com.garsavex.parentapp.language.ui.LanguageActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kl.ParentGoalsFragmentLegacy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ig.StudentSession
import ph.ParentGoalsFragment
import utils.SharedPreferenceManager

@RunWith(RobolectricTestRunner::class)
class LaunchActivityTest {
    @get:Rule
    val backend = BackendRule()

    private val preferences get() = SharedPreferenceManager.getInstance()

    @Before
    fun setUp() {
        // Trampoline runs io() work inline; tearDown resets the plugins so later tests get the
        // normal schedulers back.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        preferences.resetAll()
        Parent_database.getInstance().removeAllData()
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * Takes the next intent from the shadow's started queue, or null when nothing was started.
     */
    private fun next(launch: LaunchActivity): Intent = shadowOf(launch).nextStartedActivity

    @Test
    fun freshInstallAsksForTheLanguage() {
        // The campaign extra is passed on along with fromScreen "Login Flow", the value
        // LanguageActivityTest uses for its guest path.
        val next = next(launch(granted = true, Intent().putExtra("campaign", "spring")))
        assertEquals(LanguageActivity::class.java.name, next.component!!.className)
        assertEquals("Login Flow", next.getStringExtra("fromScreen"))
        assertEquals("spring", next.getStringExtra("campaign"))
    }

    @Test
    fun guestGoesToTheParentGoals() {
        // A saved language skips the language screen; with no token the user is treated as a
        // guest.
        preferences.setLanguageId("en")
        val next = next(launch(granted = true))
        assertEquals(GoalsContainerActivity::class.java.name, next.component!!.className)
        assertEquals(ParentGoalsFragment::class.java.canonicalName, next.getStringExtra("fragment_to_load"))
        // The default is true, so only an explicit false passes.
        assertFalse(next.getBooleanExtra("isToolBarEnabled", true))
    }

    @Test
    fun parentWithoutStudentsGoesToTheLegacyGoals() {
        preferences.setLanguageId("en")
        // A token with no stored students selects the legacy goals fragment, which the goals
        // screen then shows.
        preferences.saveToken("seed-token-1")
        val next = next(launch(granted = true))
        assertEquals(ParentGoalsFragmentLegacy::class.java.canonicalName, next.getStringExtra("fragment_to_load"))
        val goals = Robolectric.buildActivity(GoalsContainerActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(goals.supportFragmentManager.findFragmentById(R.id.frmContent) is ParentGoalsFragmentLegacy)
    }

    @Test
    fun parentWithStudentsReachesTheDashboardAndTheServer() {
        preferences.setLanguageId("en")
        preferences.saveToken("seed-token-1")
        // Stored students turn the token path toward the dashboard and a profile sync with the
        // server.
        TestStudents.store()
        val next = next(launch(granted = true))
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)

        val state = backend.server.state()
        // Both updates arrive asynchronously, so each wait polls profile 1: one registered
        // student, then a non-null fcmToken.
        backend.await { state.profile(1).getAsJsonArray("registeredStudents").size() == 1 }
        backend.await { !state.profile(1).get("fcmToken").isJsonNull }
        assertEquals(preferences.getFcmToken(), state.profile(1).get("fcmToken").asString)
        // The synced values match local state: the saved FCM token and the said of the student now
        // in the session.
        assertEquals(StudentSession.getCurrentStudent()!!.said, state.profile(1).getAsJsonArray("registeredStudents")[0].asInt)
    }

    @Test
    fun refusedMediaPermissionShowsThePromptAndStays() {
        preferences.setLanguageId("en")
        val launch = launch(granted = false)
        // generateSequence stops at the first null, so this drains every started intent; none may
        // open a screen in the app's own package.
        val started = generateSequence { shadowOf(launch).nextStartedActivity }.toList()
        assertTrue(started.none { it.component?.packageName == launch.packageName })
        assertFalse(launch.isFinishing)
        // The refusal is explained in a snackbar, and the activity stays open.
        val prompt = launch.requireViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(launch.getString(R.string.storage_permission_prompt), prompt.text.toString())
    }
}
