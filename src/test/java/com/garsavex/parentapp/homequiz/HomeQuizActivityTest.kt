package com.garsavex.parentapp.homequiz

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garsavex.parentapp.R
import com.garsavex.parentapp.dashboard.ui.DashboardActivity
import com.garsavex.parentapp.homequiz.ui.HomeQuizActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class HomeQuizActivityTest {

    private fun start(): HomeQuizActivity {
        val intent = Intent().setClassName("com.garsavex.parentapp", HomeQuizActivity::class.java.name)
            .putExtra("SAID", 501).putExtra("SUBJECT_ID", 3)
        return Robolectric.buildActivity(HomeQuizActivity::class.java, intent).setup().get()
    }

    @Test
    fun theQuizTabGetsTheStudentLanguageAndVersion() {
        com.garsavex.parentapp.payments.goOnline()
        val activity = start()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Subjects", activity.findViewById<TextView>(R.id.titleText)!!.text.toString())
        assertEquals("Quizzes", activity.findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(0)!!.text.toString())
        assertEquals(
            "Quizzes of student 501 (language en, version 4.0.1)",
            activity.findViewById<TextView>(R.id.quizInfo)!!.text.toString()
        )
        assertTrue(ShadowDialog.getLatestDialog() == null)
    }

    @Test
    fun offlineTheDialogLeadsToTheDashboardAtTheStudentsPosition() {
        val activity = start()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DashboardActivity::class.java.name, next.component!!.className)
        assertEquals(0, next.getIntExtra("position", -1))
        assertTrue(activity.isFinishing)
    }
}
