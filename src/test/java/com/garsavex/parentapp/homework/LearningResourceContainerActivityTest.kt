/*
 * Robolectric tests that launch the learning-resource container with a config and extras, then
 * check the screen it hosts, its toolbar title and what back does. The start helper builds the
 * launch intent, runs the activity through setup and drains the main looper, so each test begins
 * with the first screen already attached.
 */
package com.garsavex.parentapp.homework

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import base.DefaultFragment
import com.garsavex.parentapp.R
import com.garsavex.parentapp.WEB_PAGE
import com.garsavex.parentapp.backWalksTheWebPageThenLeaves
import com.garsavex.parentapp.webPage
import com.garsavex.parentapp.base.ui.uimodel.RegularContainerConfig
import com.garsavex.parentapp.learningresource.ui.LearningResourceContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LearningResourceContainerActivityTest {

    /**
     * A subjectId of 9 is added to every launch, so the hosted screen's arguments can be checked
     * for it. The title is passed in with an HTML entity, and the test expects it decoded in the
     * toolbar.
     */
    private fun start(screen: String, extras: Bundle = Bundle()): LearningResourceContainerActivity {
        extras.putInt("subjectId", 9)
        val config = RegularContainerConfig(screen, true, "Science &amp; Nature")
        val intent = LearningResourceContainerActivity.createIntent(RuntimeEnvironment.getApplication(), extras, config)
        val activity = Robolectric.buildActivity(LearningResourceContainerActivity::class.java, intent).setup().get()
        // Drains tasks posted during setup, such as the fragment transaction, so findFragmentById
        // sees the screen.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun showsTheFallbackScreenUnderItsOwnFormattedTitleAndBackLeavesIt() {
        // An empty screen name is expected to bring up DefaultFragment, which the cast below
        // depends on.
        val activity = start("")
        // The activity draws its own toolbar views instead of installing a support action bar.
        assertNull(activity.supportActionBar)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.container) as DefaultFragment
        assertEquals(9, screen.requireArguments().getInt("subjectId"))
        // "Science &amp; Nature" from the config is expected to show as "Science & Nature".
        assertEquals("Science & Nature", activity.requireViewById<TextView>(R.id.toolbarTitle).text.toString())

        activity.requireViewById<View>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backStaysWhenTheScreenDoesNotConsumeIt() {
        // Back behaviour is handed to the shared web-page helper, with the activity's deprecated
        // onBackPressed as the back action.
        val activity = start(WEB_PAGE, webPage())
        @Suppress("DEPRECATION")
        activity.backWalksTheWebPageThenLeaves { activity.onBackPressed() }
    }
}
