/*
 * SmartPracticeContainerActivity started as its callers start it, its layout built through DataBindingUtil by the
 * app-level mapper.
 */
package com.garsavex.parentapp.smart

import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.garsavex.parentapp.R
import com.garsavex.parentapp.WEB_PAGE
import com.garsavex.parentapp.backWalksTheWebPageThenLeaves
import com.garsavex.parentapp.webPage
import com.garsavex.parentapp.smartpractice.ui.core.SmartPracticeContainerActivity
import com.garsavex.parentapp.smartpractice.ui.uimodel.ContainerConfig
import com.garsavex.parentapp.smartpractice.ui.uimodel.SmartPracticeAction
import gq.SmartPracticeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import score.ScoreTracker
import factory.FragmentFactory
import wp.ChildPageFragment
import wp.ContainerFragment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SmartPracticeContainerActivityTest {

    /**
     * Runs the tasks the code under test posted to the paused main looper, which view updates need
     * before assertions read them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Goes through the activity's own createIntent so extras and config arrive as real callers
     * send them; setup runs create, start and resume.
     */
    private fun start(config: ContainerConfig, extras: Bundle = Bundle()): SmartPracticeContainerActivity {
        val intent = SmartPracticeContainerActivity.createIntent(RuntimeEnvironment.getApplication(), extras, config)
        return Robolectric.buildActivity(SmartPracticeContainerActivity::class.java, intent).setup().get()
    }

    /**
     * The configured screen is the fragment in fragment_container; the non-null assertion fails
     * the test if none was added.
     */
    private fun SmartPracticeContainerActivity.screen() = supportFragmentManager.findFragmentById(R.id.fragment_container)!!

    @Test
    fun showsTheConfiguredScreenWithTheExtrasUnderItsTitleAndTheXp() {
        // The three-argument config turns the toolbar on with this title; the one-argument form
        // used in the next test leaves it GONE.
        val config = ContainerConfig(ContainerFragment::class.java.canonicalName!!, true, "Smart Practice")
        val activity = start(config, Bundle().apply { putInt("saId", 501) })

        val screen = activity.screen()
        assertTrue(screen is ContainerFragment)
        // Extras given to createIntent reach the fragment's arguments, next to the config itself
        // under SmartPracticeContainerConfig.
        assertEquals(501, screen.requireArguments().getInt("saId"))
        assertEquals(config, screen.requireArguments().getParcelable<ContainerConfig>("SmartPracticeContainerConfig"))
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.toolbar_holder).visibility)
        assertEquals("Smart Practice", activity.requireViewById<TextView>(R.id.tv_title).text.toString())

        // The XP text changes only after idle lets the update posted by ScoreTracker run.
        ScoreTracker.update(120)
        idle()
        val xp = activity.requireViewById<TextView>(R.id.tv_xp)
        assertEquals("120", xp.text.toString())
        // Counts from 120 to 150; two seconds of looper time let the animation end, so the last
        // text is 150.
        activity.animateXpCounter(120, 150)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("150", xp.text.toString())
    }

    @Test
    fun nextShowsWhenTheFlowAsksAndProceedsWithNext() {
        val activity = start(ContainerConfig(ContainerFragment::class.java.canonicalName!!))
        assertEquals(View.GONE, activity.requireViewById<View>(R.id.toolbar_holder).visibility)
        val viewModel = activity.getViewModel<SmartPracticeViewModel>()
        val next = activity.requireViewById<View>(R.id.bt_next)
        assertEquals(View.GONE, next.visibility)

        // Next stays GONE until the view model asks for it; a click then records NEXT as the
        // proceeded action.
        viewModel.showNextButton(true)
        idle()
        assertEquals(View.VISIBLE, next.visibility)
        next.performClick()
        assertEquals(SmartPracticeAction.NEXT, viewModel.proceededAction().value)
    }

    @Test
    fun backPopsTheChildScreenFirstThenLeavesUnlessLocked() {
        val activity = start(ContainerConfig(ContainerFragment::class.java.canonicalName!!, true, "Unit 1"))
        val container = activity.screen() as ContainerFragment
        // A child page is pushed onto the container's child back stack so back has something to
        // pop.
        container.childFragmentManager.beginTransaction()
            .replace(R.id.child_fragment_container, FragmentFactory.create(ChildPageFragment::class.java.name)).addToBackStack(null).commit()
        idle()
        val viewModel = activity.getViewModel<SmartPracticeViewModel>()

        // While back press is locked, onBackPressed leaves the child page where it is.
        viewModel.lockBackPress(true)
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        idle()
        assertTrue(container.childFragmentManager.findFragmentById(R.id.child_fragment_container) is ChildPageFragment)

        viewModel.lockBackPress(false)
        // Unlocked, the first click pops the child page and the activity stays; only the second
        // click, with an empty child stack, finishes it.
        activity.requireViewById<View>(R.id.back_button).performClick()
        idle()
        assertEquals(null, container.childFragmentManager.findFragmentById(R.id.child_fragment_container))
        assertFalse(activity.isFinishing)

        activity.requireViewById<View>(R.id.back_button).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anyOtherScreenDecidesWhetherBackClosesAndMultiTouchIsCancelled() {
        // For a web page screen the shared helper checks that back first walks the page's own
        // history and only then leaves.
        val web = start(ContainerConfig(WEB_PAGE), webPage())
        val pinch = twoFingers()
        // A two-finger event is rewritten in place to ACTION_CANCEL, while a one-finger DOWN
        // passes through unchanged.
        web.dispatchTouchEvent(pinch)
        assertEquals(MotionEvent.ACTION_CANCEL, pinch.actionMasked)
        val tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        web.dispatchTouchEvent(tap)
        assertEquals(MotionEvent.ACTION_DOWN, tap.actionMasked)
        @Suppress("DEPRECATION")
        web.backWalksTheWebPageThenLeaves { web.onBackPressed() }

        // An empty fragment name still starts, and the first back press finishes it.
        val fallback = start(ContainerConfig(""))
        @Suppress("DEPRECATION")
        fallback.onBackPressed()
        assertTrue(fallback.isFinishing)
    }
}

/** A two-finger touch, as a pinch starts. */
fun twoFingers(): MotionEvent {
    // Two finger pointers with ids 0 and 1, at x 10 and x 60.
    val properties = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
    val coords = Array(2) { MotionEvent.PointerCoords().apply { x = 10f + 50 * it; y = 10f } }
    // ACTION_POINTER_DOWN with pointer index 1 shifted into the index bits is the second finger
    // landing, with a pointer count of 2.
    return MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT),
        2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
}
