/*
 * Robolectric tests for the practice-test container, covering the screen it hosts, the toolbar and
 * counter controls it exposes, and how back behaves for each kind of screen. The start helper
 * always adds quizId 3 and lets a test turn the toolbar off. The back helper presses back and then
 * drains the main looper, because a pop of the fragment back stack only lands once posted work has
 * run.
 */
package com.garsavex.parentapp.homework

import android.graphics.drawable.ColorDrawable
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
import com.garsavex.parentapp.practicetest.ui.core.PracticeTestContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import factory.FragmentFactory
import ptmodule.BackNavigablePageFragment
import ptmodule.ExitablePageFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PracticeTestContainerActivityTest {

    private fun start(screen: String, toolbar: Boolean = true, extras: Bundle = Bundle()): PracticeTestContainerActivity {
        extras.putInt("quizId", 3)
        // The title carries italic tags, and the test expects plain "Practice tests" text with the
        // markup removed.
        val config = RegularContainerConfig(screen, toolbar, "<i>Practice</i> tests")
        val intent = PracticeTestContainerActivity.createIntent(RuntimeEnvironment.getApplication(), extras, config)
        val activity = Robolectric.buildActivity(PracticeTestContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun PracticeTestContainerActivity.back() {
        @Suppress("DEPRECATION")
        onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheFallbackScreenAndDrivesItsOwnToolbarAndCounter() {
        val activity = start("")
        assertNull(activity.supportActionBar)
        // This container hosts screens in R.id.fragmentContainer rather than R.id.container.
        val screen = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as DefaultFragment
        assertEquals(3, screen.requireArguments().getInt("quizId"))
        assertEquals("Practice tests", activity.requireViewById<TextView>(R.id.toolbarTitle).text.toString())

        val counter = activity.requireViewById<TextView>(R.id.counter)
        activity.setCounter(3)
        assertEquals("3", counter.text.toString())
        // Counts from 3 up to 10. Three seconds of virtual time let the animation reach its final
        // value before the text is read.
        activity.animateCounter(3, 10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals("10", counter.text.toString())

        val toolbar = activity.requireViewById<View>(R.id.toolbar)
        // The exact drawable instance is passed in, so assertSame can show that the toolbar keeps
        // it rather than a copy.
        val background = ColorDrawable(0xFF00897B.toInt())
        activity.setToolbarBackground(background)
        assertSame(background, toolbar.background)
        activity.hideToolbar()
        assertEquals(View.GONE, toolbar.visibility)
        activity.showToolbar()
        assertEquals(View.VISIBLE, toolbar.visibility)

        activity.requireViewById<View>(R.id.backButton).performClick()
        // The click's effect is posted, so the looper is drained before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backDependsOnTheKindOfScreen() {
        // Starts with the toolbar off. After back, the toolbar is expected visible again and the
        // activity finishing.
        val result = start(ExitablePageFragment::class.java.name, toolbar = false)
        result.back()
        assertEquals(View.VISIBLE, result.requireViewById<View>(R.id.toolbar).visibility)
        assertTrue(result.isFinishing)

        val step = start(BackNavigablePageFragment::class.java.name)
        val first = step.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        // Pushes a second page tagged "next" with the last argument true. The first back is then
        // expected to pop it and leave the original instance showing, and the second back to
        // finish the activity.
        step.addFragment(R.id.fragmentContainer, FragmentFactory.create(BackNavigablePageFragment::class.java.name), "next", true)
        shadowOf(Looper.getMainLooper()).idle()
        step.back()
        assertSame(first, step.supportFragmentManager.findFragmentById(R.id.fragmentContainer))
        assertFalse(step.isFinishing)
        step.back()
        assertTrue(step.isFinishing)

        // The same web-page back check as the other containers, run through this class's back
        // helper.
        val web = start(WEB_PAGE, extras = webPage())
        web.backWalksTheWebPageThenLeaves { web.back() }
    }
}
