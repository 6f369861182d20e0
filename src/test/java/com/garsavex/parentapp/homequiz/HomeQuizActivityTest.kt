/*
 * Robolectric tests for HomeQuizActivity, which lists quiz subjects for the student named by SAID.
 * Without network it shows an AlertDialog. Its positive button retries the fetch. Its negative
 * button opens DashboardActivity at the student's position among the stored students. A said the
 * server refuses brings up an error dialog whose negative button finishes the activity.
 */
package com.garsavex.parentapp.homequiz

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import com.garsavex.parentapp.dashboard.ui.DashboardActivity
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.homequiz.ui.HomeQuizActivity
import com.garsavex.parentapp.model.Acadyears
import com.garsavex.parentapp.payments.goOnline
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import utils.SharedPreferenceManager

@RunWith(RobolectricTestRunner::class)
class HomeQuizActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun logIn() = SharedPreferenceManager.getInstance().saveToken("seed-token-1")

    /**
     * SAID defaults to 501 and SUBJECT_ID is always 3; the refused-list test passes 999 instead.
     */
    private fun start(saId: Int = 501): HomeQuizActivity {
        val intent = Intent().setClassName("com.garsavex.parentapp", HomeQuizActivity::class.java.name)
            .putExtra("SAID", saId).putExtra("SUBJECT_ID", 3)
        return Robolectric.buildActivity(HomeQuizActivity::class.java, intent).setup().get()
    }

    @Test
    fun retryInTheNoInternetDialogFetchesTheSubjectsOnceOnline() {
        val activity = start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Subjects", activity.findViewById<TextView>(R.id.titleText)!!.text.toString())
        assertEquals("Quizzes", activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(0)!!.text.toString())
        // While offline, no adapter is set on the subject list.
        assertNull(activity.findViewById<RecyclerView>(R.id.subjectList)!!.adapter)

        // The network is marked available before retry is tapped so the retried fetch can reach
        // the backend. await then polls until two subjects are listed.
        goOnline()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        backend.await {
            shadowOf(Looper.getMainLooper()).idle()
            activity.findViewById<RecyclerView>(R.id.subjectList)!!.adapter?.itemCount == 2
        }
    }

    @Test
    fun aRefusedListShowsTheServerErrorWhoseBackLeaves() {
        goOnline()
        // Said 999 is one the server refuses, so the error dialog appears instead of a list.
        val activity = start(999)
        backend.await {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowDialog.getLatestDialog() != null
        }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun offlineTheDialogLeadsToTheDashboardAtTheStudentsPosition() {
        // Two students are stored, with said 502 inserted first and said 501 second. The expected
        // position 1 is where said 501 sits among them.
        Parent_database.getInstance().run {
            removeAllData()
            insertNewStudent(Acadyears.StudentBean().apply { setId(8); setSaid(502); setRegularclassid(1) }, 12, "2025")
            insertNewStudent(Acadyears.StudentBean().apply { setId(7); setSaid(501); setRegularclassid(2) }, 12, "2025")
        }
        val activity = start()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)
        // The dashboard is opened at the student's position, with -1 as the fallback in case the
        // extra is missing.
        assertEquals(1, next.getIntExtra("position", -1))
        assertTrue(activity.isFinishing)
    }
}
