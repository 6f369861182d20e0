/*
 * Checks the onboarding container activity, built by createIntent from a bundle of extras and a
 * ContainerConfig that names the fragment class to host. The first test confirms that the named
 * fragment sits in rootView with the extras as its arguments. It also checks that back-arrow and
 * loader visibility follow LiveData on the activity's ParentOnBoardingViewModel. The second test
 * checks the two-step exit from the start page.
 */
package com.garsavex.parentapp.parentonboarding

import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.garsavex.parentapp.R
import com.garsavex.parentapp.parentonboarding.ui.core.ParentOnBoardingContainerActivity
import com.garsavex.parentapp.parentonboarding.ui.uimodel.ContainerConfig
import onboarding.ParentOnBoardingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import viewmodel.ParentOnBoardingViewModel

@RunWith(RobolectricTestRunner::class)
class ParentOnBoardingContainerActivityTest {

    private fun start(): ParentOnBoardingContainerActivity {
        // The bundle becomes the hosted fragment's arguments, and the test reads saId 501 back
        // from them.
        val intent = ParentOnBoardingContainerActivity.createIntent(
            RuntimeEnvironment.getApplication(),
            Bundle().apply { putInt("saId", 501) },
            ContainerConfig(ParentOnBoardingFragment::class.java.name)
        )
        return Robolectric.buildActivity(ParentOnBoardingContainerActivity::class.java, intent).setup().get()
    }

    @Test
    fun theConfiguredFragmentGetsTheExtrasAndTheArrowAndLoaderFollowTheViewModel() {
        val activity = start()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.rootView)
        assertTrue(fragment is ParentOnBoardingFragment)
        assertEquals(501, fragment!!.requireArguments().getInt("saId"))
        val arrow = activity.findViewById<View>(R.id.ivBackArrow)!!
        val loader = activity.findViewById<View>(R.id.loadingLayout)!!
        assertEquals(View.GONE, arrow.visibility)
        assertEquals(View.GONE, loader.visibility)

        // ViewModelProvider with the same owner and class returns the instance scoped to this
        // activity, so values set here reach the observers that drive the views.
        val viewModel = ViewModelProvider(activity)[ParentOnBoardingViewModel::class.java]
        viewModel.backArrowVisible().value = true
        viewModel.loadingVisible().value = true
        // setValue on the main thread dispatches to active observers at once, so no looper idle is
        // needed before the check.
        assertEquals(View.VISIBLE, arrow.visibility)
        assertEquals(View.VISIBLE, loader.visibility)
        // A null value, not only false, leaves the arrow GONE.
        viewModel.backArrowVisible().value = null
        assertEquals(View.GONE, arrow.visibility)
    }

    @Test
    fun onTheStartPageTheFirstBackOnlyWarnsAndASecondOneLeaves() {
        val activity = start()
        activity.findViewById<View>(R.id.ivBackArrow)!!.performClick()
        // Idling runs whatever the click posted before the toast text is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.double_back_press_to_exit_message), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)

        // The second back press comes with no time advanced since the first, and it finishes the
        // activity.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
