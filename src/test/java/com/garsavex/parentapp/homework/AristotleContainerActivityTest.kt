/*
 * Starts AristotleContainerActivity through its createIntent with a ContainerConfig naming the
 * fragment to show. It then checks which fragment fills the container, how the toolbar and title
 * appear, and what back does. Every start adds schoolSubjectId 7 to the extras, so a test can see
 * that the extras reach the fragment's arguments.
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
import com.garsavex.parentapp.aristotle.ui.AristotleFragment
import com.garsavex.parentapp.aristotle.ui.core.AristotleContainerActivity
import com.garsavex.parentapp.aristotle.ui.uimodel.ContainerConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import qg.QuestionFragment

@RunWith(RobolectricTestRunner::class)
class AristotleContainerActivityTest {

    private fun start(config: ContainerConfig, extras: Bundle = Bundle()): AristotleContainerActivity {
        // The default makes a new Bundle for each call, but a passed bundle such as webPage() is
        // changed in place.
        extras.putInt("schoolSubjectId", 7)
        val intent = AristotleContainerActivity.createIntent(RuntimeEnvironment.getApplication(), extras, config)
        val activity = Robolectric.buildActivity(AristotleContainerActivity::class.java, intent).setup().get()
        // Idling after setup lets posted fragment work finish before the container is inspected.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun AristotleContainerActivity.back() {
        // onBackPressed is deprecated but still dispatches to the back callbacks; idling
        // afterwards lets a resulting finish or fragment change settle.
        @Suppress("DEPRECATION")
        onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsTheNamedHomeworkScreenUnderItsTitleAndLeavesOnBack() {
        // The title arrives with HTML markup and shows as plain text in both the toolbar and the
        // fragment's header; the toolbar is visible without being set as the support action bar.
        val activity = start(ContainerConfig(AristotleFragment::class.java.name, true, "<b>Maths</b> homework"))
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.container) as AristotleFragment
        assertEquals(7, fragment.requireArguments().getInt("schoolSubjectId"))
        assertNull(activity.supportActionBar)
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.toolbar).visibility)
        assertEquals("Maths homework", activity.requireViewById<TextView>(R.id.toolbarTitle).text.toString())
        assertEquals("Maths homework", fragment.requireView().requireViewById<TextView>(R.id.homeworkTitle).text.toString())

        activity.back()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backGoesToTheQuizScreenOrAsksTheBackHandler() {
        val quiz = start(ContainerConfig(QuestionFragment::class.java.name))
        assertEquals(View.GONE, quiz.requireViewById<View>(R.id.toolbar).visibility)
        quiz.back()
        assertTrue(quiz.isFinishing)

        val web = start(ContainerConfig(WEB_PAGE), webPage())
        web.backWalksTheWebPageThenLeaves { web.back() }

        // An empty fragment name falls back to DefaultFragment, and back then finishes the
        // activity.
        val fallback = start(ContainerConfig(""))
        assertTrue(fallback.supportFragmentManager.findFragmentById(R.id.container) is DefaultFragment)
        fallback.back()
        assertTrue(fallback.isFinishing)
    }
}
