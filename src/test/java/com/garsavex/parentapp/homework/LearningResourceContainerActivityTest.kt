package com.garsavex.parentapp.homework

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.garsavex.parentapp.R
import com.garsavex.parentapp.base.ui.uimodel.RegularContainerConfig
import com.garsavex.parentapp.learningresource.ui.LearningResourceContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LearningResourceContainerActivityTest {

    private fun start(screen: Class<*>): LearningResourceContainerActivity {
        val extras = Bundle().apply { putInt("subjectId", 9) }
        val config = RegularContainerConfig(screen.name, true, "Science &amp; Nature")
        val intent = LearningResourceContainerActivity.createIntent(RuntimeEnvironment.getApplication(), extras, config)
        val activity = Robolectric.buildActivity(LearningResourceContainerActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun showsTheNamedScreenUnderTheFormattedTitleAndLeavesWhenTheScreenConsumesBack() {
        val activity = start(ClosingScreen::class.java)
        val screen = activity.supportFragmentManager.findFragmentById(R.id.container) as ClosingScreen
        assertEquals(9, screen.requireArguments().getInt("subjectId"))
        assertEquals("Science & Nature", activity.requireViewById<TextView>(R.id.toolbarTitle).text.toString())

        activity.requireViewById<View>(R.id.backButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backStaysWhenTheScreenDoesNotConsumeIt() {
        val activity = start(StayingScreen::class.java)
        @Suppress("DEPRECATION")
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
    }
}
