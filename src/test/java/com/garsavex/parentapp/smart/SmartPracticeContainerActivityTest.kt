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
import androidx.fragment.app.Fragment
import base.FragmentBackHandler
import com.garsavex.parentapp.R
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
import wp.ChildFragment
import wp.ContainerFragment
import java.time.Duration

/** A screen shown inside the question container's child container. */
class SolutionChildScreen : Fragment(), ChildFragment

/** A smart practice screen that lets Back close the container when its argument says so. */
class ClosingScreen : Fragment(), FragmentBackHandler {
    override fun shouldCloseOnBack() = requireArguments().getBoolean("closes")
}

@RunWith(RobolectricTestRunner::class)
class SmartPracticeContainerActivityTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun start(config: ContainerConfig, extras: Bundle = Bundle()): SmartPracticeContainerActivity {
        val intent = SmartPracticeContainerActivity.createIntent(RuntimeEnvironment.getApplication(), extras, config)
        return Robolectric.buildActivity(SmartPracticeContainerActivity::class.java, intent).setup().get()
    }

    private fun SmartPracticeContainerActivity.screen() = supportFragmentManager.findFragmentById(R.id.fragment_container)!!

    @Test
    fun showsTheConfiguredScreenWithTheExtrasUnderItsTitleAndTheXp() {
        val config = ContainerConfig(ContainerFragment::class.java.canonicalName!!, true, "Smart Practice")
        val activity = start(config, Bundle().apply { putInt("saId", 501) })

        val screen = activity.screen()
        assertTrue(screen is ContainerFragment)
        assertEquals(501, screen.requireArguments().getInt("saId"))
        assertEquals(config, screen.requireArguments().getParcelable<ContainerConfig>("SmartPracticeContainerConfig"))
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.toolbar_holder).visibility)
        assertEquals("Smart Practice", activity.requireViewById<TextView>(R.id.tv_title).text.toString())

        ScoreTracker.update(120)
        idle()
        val xp = activity.requireViewById<TextView>(R.id.tv_xp)
        assertEquals("120", xp.text.toString())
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
        container.childFragmentManager.beginTransaction()
            .replace(R.id.child_fragment_container, SolutionChildScreen()).addToBackStack(null).commit()
        idle()
        val viewModel = activity.getViewModel<SmartPracticeViewModel>()

        viewModel.lockBackPress(true)
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        idle()
        assertTrue(container.childFragmentManager.findFragmentById(R.id.child_fragment_container) is SolutionChildScreen)

        viewModel.lockBackPress(false)
        activity.requireViewById<View>(R.id.back_button).performClick()
        idle()
        assertEquals(null, container.childFragmentManager.findFragmentById(R.id.child_fragment_container))
        assertFalse(activity.isFinishing)

        activity.requireViewById<View>(R.id.back_button).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anyOtherScreenDecidesWhetherBackClosesAndMultiTouchIsCancelled() {
        val stays = start(ContainerConfig(ClosingScreen::class.java.canonicalName!!), Bundle().apply { putBoolean("closes", false) })
        @Suppress("DEPRECATION")
        stays.onBackPressed()
        assertFalse(stays.isFinishing)

        val closes = start(ContainerConfig(ClosingScreen::class.java.canonicalName!!), Bundle().apply { putBoolean("closes", true) })
        @Suppress("DEPRECATION")
        closes.onBackPressed()
        assertTrue(closes.isFinishing)

        val pinch = twoFingers()
        stays.dispatchTouchEvent(pinch)
        assertEquals(MotionEvent.ACTION_CANCEL, pinch.actionMasked)
        val tap = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        stays.dispatchTouchEvent(tap)
        assertEquals(MotionEvent.ACTION_DOWN, tap.actionMasked)
    }
}

/** A two-finger touch, as a pinch starts. */
fun twoFingers(): MotionEvent {
    val properties = Array(2) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
    val coords = Array(2) { MotionEvent.PointerCoords().apply { x = 10f + 50 * it; y = 10f } }
    return MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT),
        2, properties, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
}
