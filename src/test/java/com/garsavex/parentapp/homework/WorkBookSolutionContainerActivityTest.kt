/*
 * Robolectric tests for the workbook-solution container, covering its data-bound toolbar, the
 * screen it hosts, the locked-message banner and back. Each launch adds usmId 42 and uses this
 * package's own ContainerConfig. The main looper is drained after setup and after showing the
 * banner, so posted work has run before views are read.
 */
package com.garsavex.parentapp.homework

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import base.DefaultFragment
import com.garsavex.parentapp.WEB_PAGE
import com.garsavex.parentapp.backWalksTheWebPageThenLeaves
import com.garsavex.parentapp.webPage
import com.garsavex.parentapp.R
import com.garsavex.parentapp.base.ui.uimodel.LockedMessageData
import com.garsavex.parentapp.workbooksolution.ui.core.WorkBookSolutionContainerActivity
import com.garsavex.parentapp.workbooksolution.ui.uimodel.ContainerConfig
import databinding.ContainerActivityBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorkBookSolutionContainerActivityTest {

    private fun start(screen: String, extras: Bundle = Bundle()): WorkBookSolutionContainerActivity {
        extras.putInt("usmId", 42)
        // This is the workbook package's ContainerConfig, not the RegularContainerConfig the other
        // containers take.
        val config = ContainerConfig(screen, true, "Workbook solutions")
        val intent = WorkBookSolutionContainerActivity.createIntent(RuntimeEnvironment.getApplication(), extras, config)
        val activity = Robolectric.buildActivity(WorkBookSolutionContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun showsTheFallbackScreenUnderItsOwnToolbarWithTheLockBannerAndBackLeavesIt() {
        val activity = start("")
        assertNull(activity.supportActionBar)
        // The toolbar is expected to sit inside a ContainerActivityBinding, and findBinding
        // returns null for a view that has no binding.
        assertNotNull(DataBindingUtil.findBinding<ContainerActivityBinding>(activity.requireViewById(R.id.toolbar)))
        // The hosted screen sits in R.id.containerView, so each container's tests look up a
        // different id.
        val screen = activity.supportFragmentManager.findFragmentById(R.id.containerView) as DefaultFragment
        assertEquals(42, screen.requireArguments().getInt("usmId"))
        assertEquals("Workbook solutions", activity.requireViewById<TextView>(R.id.tvToolbarTitle).text.toString())

        val banner = activity.requireViewById<View>(R.id.lytLockedMessageGroup)
        // Passing banner data with true shows the banner. The title and message are expected to
        // land in lockedTitle and lockedMessage, and the two colour strings are given as hex.
        activity.showLockedMessage(LockedMessageData("Locked", "Renew to open the solutions", "", "#FFF3E0", "#212121"), true)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals("Locked", activity.requireViewById<TextView>(R.id.lockedTitle).text.toString())
        assertEquals("Renew to open the solutions", activity.requireViewById<TextView>(R.id.lockedMessage).text.toString())
        // Null data with false is expected to hide the banner, making it GONE.
        activity.showLockedMessage(null, false)
        assertEquals(View.GONE, banner.visibility)

        activity.requireViewById<View>(R.id.btnBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backIsIgnoredWhileTheScreenCannotGoBack() {
        // The web-page back check again, driven by onBackPressed.
        val activity = start(WEB_PAGE, webPage())
        @Suppress("DEPRECATION")
        activity.backWalksTheWebPageThenLeaves { activity.onBackPressed() }
    }
}
