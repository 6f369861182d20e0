/*
 * Robolectric tests for FinalResultActivity, the quiz result screen opened with SAID, QUIZ_ID and
 * quiz_start_from extras. Online, it fetches the result and fills in the score, points, title and
 * message. The close button then starts HomeQuizActivity when the quiz came from home_quiz. When
 * it came from goals, close sets RESULT_OK and finishes. Offline, a dialog offers a way to the
 * dashboard. Every test logs in first by storing the parent token.
 */
package com.garsavex.parentapp.homequiz

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import com.garsavex.parentapp.dashboard.ui.DashboardActivity
import com.garsavex.parentapp.homequiz.ui.FinalResultActivity
import com.garsavex.parentapp.homequiz.ui.HomeQuizActivity
import com.garsavex.parentapp.payments.goOnline
import org.junit.Assert.assertEquals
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
class FinalResultActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun logIn() {
        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
    }

    private fun open(quizId: Int, from: String): FinalResultActivity {
        // The component is named by package and class, so building the intent needs no context.
        val intent = Intent().setClassName("com.garsavex.parentapp", FinalResultActivity::class.java.name)
            .putExtra("SAID", 501).putExtra("QUIZ_ID", quizId).putExtra("quiz_start_from", from)
        return Robolectric.buildActivity(FinalResultActivity::class.java, intent).setup().get()
    }

    /**
     * goOnline comes before opening. The result arrives asynchronously, so await polls until
     * scoreText is filled.
     */
    private fun start(quizId: Int, from: String): FinalResultActivity {
        goOnline()
        val activity = open(quizId, from)
        backend.await {
            shadowOf(Looper.getMainLooper()).idle()
            activity.text(R.id.scoreText).isNotEmpty()
        }
        return activity
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun theScoredResultShowsAndCloseReturnsToTheQuizHome() {
        val activity = start(41, "home_quiz")
        // Quiz 41 is answered 2 of 3 correctly, shown as "2/3" with 20 points.
        assertEquals("2/3", activity.text(R.id.scoreText))
        assertEquals("20", activity.text(R.id.pointsText))
        assertEquals("Well done", activity.text(R.id.titleText))
        assertEquals("You answered 2 of 3 questions of Fractions correctly", activity.text(R.id.messageText))
        // Showing a scored result also sets the StudentSession value to true.
        assertEquals(true, ig.StudentSession.getInstance().value)

        activity.findViewById<View>(R.id.closeButton)!!.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeQuizActivity::class.java.name, next.component!!.className)
        assertEquals(501, next.getIntExtra("SAID", 0))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun noCorrectAnswerShowsTheFailureLayoutAndGoalsGetsOk() {
        // Quiz 42 has no correct answers. The failure container shows, the trophy is invisible but
        // keeps its space, and try-again is removed from the layout.
        val activity = start(42, "goals")
        assertEquals("0/2", activity.text(R.id.scoreText))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.failureContainer)!!.visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.trophyImage)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tryAgainButton)!!.visibility)

        activity.findViewById<View>(R.id.closeButton)!!.performClick()
        // When started from goals, close returns RESULT_OK to the caller instead of starting the
        // quiz home.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun offlineTheDialogsDashboardButtonOpensTheDashboard() {
        // Without goOnline the network is not marked as available, so opening brings up the dialog
        // whose negative button leads to the dashboard.
        val activity = open(41, "home_quiz")
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DashboardActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
