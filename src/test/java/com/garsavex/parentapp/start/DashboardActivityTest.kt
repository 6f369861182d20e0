/*
 * Opens DashboardActivity over students stored by TestStudents and checks which student it shows
 * and puts in StudentSession, chosen by list position or by push extras, and that back asks
 * through AppExitDialog before finishing. Push extras are checked together with a position, so the
 * test shows which one decides.
 */
package com.garsavex.parentapp.start

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.garsavex.parentapp.R
import com.garsavex.parentapp.customdialog.AppExitDialog
import com.garsavex.parentapp.dashboard.ui.DashboardActivity
import ig.StudentSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DashboardActivityTest {

    @Test
    fun showsTheChosenStudentAndAsksBeforeClosing() {
        TestStudents.store()
        // The test expects position 1 to pick the stored student whose said is 501.
        val intent = Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java).putExtra("position", 1)
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, intent).setup().get()
        assertEquals("Ravi Rao", dashboard.requireViewById<TextView>(R.id.student_name).text.toString())
        assertEquals(501, StudentSession.getCurrentStudent()!!.said)

        @Suppress("DEPRECATION")
        dashboard.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AppExitDialog
        // The dialog's secondary action is the one that confirms leaving, so the dashboard is
        // finishing after it runs.
        dialog.requireViewById<TextView>(R.id.tvSecondaryAction).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dashboard.isFinishing)
    }

    @Test
    fun aPushedStudentWinsOverThePosition() {
        TestStudents.store()
        val app = RuntimeEnvironment.getApplication()
        // Two push forms: DEEPLINK_SAID 501, or student_id 11 with acadyearid "-1"; both also
        // carry position 0, yet the same student as position 1 is shown.
        for (push in listOf(Intent(app, DashboardActivity::class.java).putExtra("DEEPLINK_SAID", 501),
            Intent(app, DashboardActivity::class.java).putExtra("student_id", 11).putExtra("acadyearid", "-1"))) {
            val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, push.putExtra("position", 0)).setup().get()
            assertEquals("Ravi Rao", dashboard.requireViewById<TextView>(R.id.student_name).text.toString())
        }
    }
}
