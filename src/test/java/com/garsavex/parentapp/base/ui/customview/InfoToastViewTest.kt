/*
 * Checks under Robolectric that calling stopAnimation right after restartAnimation resets
 * mAnimatedValue to zero.
 */
package com.garsavex.parentapp.base.ui.customview

import android.view.View.MeasureSpec
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InfoToastViewTest {
    @Test
    fun stoppingTheAnimationLeavesTheViewAtItsStart() {
        val view = InfoToastView(RuntimeEnvironment.getApplication(), null)
        val size = MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY)
        // The view is measured at exactly 200 by 200 pixels before the animation is restarted, so
        // the animation runs on a view that has a size.
        view.measure(size, size)
        view.restartAnimation()
        view.stopAnimation()
        assertEquals(0f, view.mAnimatedValue)
    }
}
