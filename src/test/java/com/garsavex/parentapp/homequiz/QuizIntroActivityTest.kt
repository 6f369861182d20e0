/*
 * Checks the intro pager of the home quiz: it has three pages with one dot each, and Get started
 * takes the place of Skip only on the last page. Pressing Get started records the student as
 * having seen the intro and hands over to the quiz home. Each test builds QuizIntroActivity with
 * SAID 501 and drives the pager by setting currentItem directly.
 */
package com.garsavex.parentapp.homequiz

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import com.garsavex.parentapp.R
import com.garsavex.parentapp.homequiz.ui.HomeQuizActivity
import com.garsavex.parentapp.homequiz.ui.QuizIntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import session.QuizSessionHelper

@RunWith(RobolectricTestRunner::class)
class QuizIntroActivityTest {

    @Test
    fun lastPageOffersGetStartedWhichMarksTheIntroSeenAndOpensTheQuizHome() {
        val intent = Intent().setClassName("com.garsavex.parentapp", QuizIntroActivity::class.java.name)
            .putExtra("SAID", 501).putExtra("IS_FROM_NOTIFICATION", true)
        val activity = Robolectric.buildActivity(QuizIntroActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)!!
        assertEquals(3, pager.adapter!!.count)
        assertEquals(3, activity.findViewById<LinearLayout>(R.id.dotsContainer)!!.childCount)
        val getStarted = activity.findViewById<View>(R.id.getStartedButton)!!
        assertEquals(View.GONE, getStarted.visibility)

        // Setting currentItem runs the pager's page change listener at once, so the buttons are
        // already swapped when they are checked.
        pager.currentItem = 2
        assertEquals(View.VISIBLE, getStarted.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.skipButton)!!.visibility)

        getStarted.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeQuizActivity::class.java.name, next.component!!.className)
        assertEquals(501, next.getIntExtra("SAID", 0))
        // The student id is stored as the string 501 among the session's ids.
        assertTrue(QuizSessionHelper(activity).getSaIds()!!.contains("501"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backFromTheLastPageOffersSkipAgain() {
        val intent = Intent().setClassName("com.garsavex.parentapp", QuizIntroActivity::class.java.name)
            .putExtra("SAID", 501)
        val activity = Robolectric.buildActivity(QuizIntroActivity::class.java, intent).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewPager)!!
        pager.currentItem = 2
        // Going from page 2 back to page 1 must hide Get started and show Skip again.
        pager.currentItem = 1
        assertEquals(View.GONE, activity.findViewById<View>(R.id.getStartedButton)!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.skipButton)!!.visibility)
    }
}
