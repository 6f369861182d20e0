/*
 * Robolectric tests for RevampOnBoardingActivity, which picks a tutorial from the screenName
 * extra. It walks the parent through slides using get-started, next, previous and skip buttons.
 * The learn, parent-section and menu tutorials set a seen flag in shared preferences when they
 * start. The learn test also checks that a tap event is logged for every button press. The image
 * tutorial loads its slides from the backend and returns the last viewed image id as its result.
 * It also stores where the parent skipped on the server, so the next session resumes there.
 */
package com.garsavex.parentapp.home

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import com.garsavex.parentapp.genie.data.ImageTutorialApi
import com.garsavex.parentapp.home.ui.view.RevampOnBoardingActivity
import com.garsavex.parentapp.model.Student
import gk.ImageTutorialScreen
import kl.LearnTutorialScreen
import kl.MenuTutorialScreen
import kl.ParentSectionScreen
import kotlinx.coroutines.runBlocking
import network.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog
import utils.SharedPreferenceManager

@RunWith(RobolectricTestRunner::class)
class RevampOnBoardingActivityTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * The intent comes from the activity's own createIntent helper. The student has said 501,
     * which the learn tutorial's flag key and logged events include.
     */
    private fun start(screen: Class<*>): ActivityController<RevampOnBoardingActivity> {
        val extras = Bundle().apply {
            putString("screenName", screen.canonicalName)
            putString("fromScreen", "dashboard")
            putParcelable("SELECTED_STUDENT", Student().apply { said = 501 })
        }
        val intent = RevampOnBoardingActivity.createIntent(RuntimeEnvironment.getApplication(), extras)
        return Robolectric.buildActivity(RevampOnBoardingActivity::class.java, intent).setup()
    }

    /**
     * Runs everything queued on the main looper. click calls it so the UI changes from a tap are
     * visible to the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * requireViewById throws on a missing id, so a wrong id fails the test instead of yielding
     * null.
     */
    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun Activity.visible(id: Int) = requireViewById<View>(id).visibility == View.VISIBLE

    private fun Activity.click(id: Int) {
        requireViewById<View>(id).performClick()
        idle()
    }

    @Test
    fun learnTutorialMarksItSeenAndWalksItsSlides() {
        val activity = start(LearnTutorialScreen::class.java).get()
        idle()
        // The learn flag key is prefixed with the student's said. The other tutorials' flags below
        // use fixed keys.
        assertTrue(SharedPreferenceManager.getInstance().getBoolean("501_learnSectionTutorial"))
        assertEquals("Learn", activity.text(R.id.section_title))
        assertEquals("Welcome!", activity.text(R.id.section_welcome))

        // Get started reveals the tutorial on its first slide, where there is no previous button.
        activity.click(R.id.get_started_button)
        assertTrue(activity.visible(R.id.tutorial))
        assertFalse(activity.visible(R.id.previous_button))
        assertEquals("Next", activity.text(R.id.next_button))

        activity.click(R.id.next_button)
        assertTrue(activity.visible(R.id.previous_button))
        activity.click(R.id.previous_button)
        assertFalse(activity.visible(R.id.previous_button))

        // The learn tutorial has three slides. From the first, two nexts reach the last, where
        // next reads Finish and skip is hidden.
        activity.click(R.id.next_button)
        activity.click(R.id.next_button)
        assertEquals("Finish", activity.text(R.id.next_button))
        assertFalse(activity.visible(R.id.skip_button))
        activity.click(R.id.next_button)
        assertTrue(activity.isFinishing)
        // Finishing the learn tutorial sets no result, so the result code stays RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        val events = ShadowLog.getLogsForTag("ParentApp").map { it.msg }
            .filter { it.startsWith("event contextual_tutorial_button_tapped") }
        // Six taps were made: Get Started, Next, Previous, Next, Next and Finish. Every one is
        // logged, starting with Get Started along with the student's said.
        assertEquals(6, events.size)
        assertTrue(events.first().contains("button_tapped=Get Started"))
        assertTrue(events.first().contains("saId=501"))
    }

    @Test
    fun parentSectionAndMenuTutorialsMarkTheirFlagAndEndOnTheirOwnLabel() {
        // Each triple gives the screen, its preference flag and its expected title.
        for ((screen, flag, title) in listOf(
            Triple(ParentSectionScreen::class.java, "parentSectionTutorial", "Parent section"),
            Triple(MenuTutorialScreen::class.java, "menuSectionTutorial", "Menu")
        )) {
            val activity = start(screen).get()
            idle()
            assertTrue(SharedPreferenceManager.getInstance().getBoolean(flag))
            assertEquals(title, activity.text(R.id.section_title))
            // Unlike the learn tutorial, these show no welcome line.
            assertFalse(activity.visible(R.id.section_welcome))
            activity.click(R.id.get_started_button)
            activity.click(R.id.next_button)
            // These tutorials have two slides, so one next reaches the last slide, labelled "Got
            // it".
            assertEquals("Got it", activity.text(R.id.next_button))
            activity.click(R.id.skip_button)
            assertTrue(activity.isFinishing)
        }
    }

    private fun startImageTutorial(): RevampOnBoardingActivity {
        val activity = start(ImageTutorialScreen::class.java).get()
        // Waits until the loading view is hidden, meaning the slides have arrived from the
        // backend.
        backend.await { idle(); !activity.visible(R.id.loading_view) }
        return activity
    }

    /**
     * Checks that the activity finished with RESULT_OK and returns the image id it reported, or
     * null if it reported none.
     */
    private fun lastViewedImageId(activity: Activity): String? {
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent?.getStringExtra("last_viewed_image_id")
    }

    /** Where the server says the parent left the image tutorial. */
    private fun serverSkippedAt(): String? = runBlocking {
        // Asks the same endpoint for the image tutorial screen in "en" and reads skippedAt. The
        // result is null when the body, its data or the field is missing.
        ApiClient.create(ImageTutorialApi::class.java)
            .imageTutorial(mapOf("screen" to ImageTutorialScreen::class.java.canonicalName!!, "language" to "en"))
            .body()?.data?.skippedAt
    }

    @Test
    fun imageTutorialLoadsFromTheServerAndResumesWhereTheParentSkipped() {
        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
        val first = startImageTutorial()
        assertEquals("Meet Genie", first.text(R.id.section_title))
        assertEquals("Show me", first.text(R.id.get_started_button))
        assertTrue(SharedPreferenceManager.getInstance().getBoolean("genieSectionTutorial"))
        first.click(R.id.get_started_button)
        first.click(R.id.next_button)
        first.click(R.id.skip_button)
        // the slides go by their order: the second is g2
        assertEquals("g2", lastViewedImageId(first))
        // The skip reaches the server asynchronously, so await polls until skippedAt reads g2.
        backend.await { serverSkippedAt() == "g2" }

        // the next session starts at g2; finishing it clears the place, so the one after starts at g1
        val second = startImageTutorial()
        second.click(R.id.get_started_button)
        second.click(R.id.next_button)
        second.click(R.id.next_button)
        // Starting at g2, one next reaches g3, the last slide, and the second next finishes the
        // tutorial, which clears skippedAt on the server.
        assertEquals("g3", lastViewedImageId(second))
        backend.await { serverSkippedAt() == null }

        val third = startImageTutorial()
        third.click(R.id.get_started_button)
        // Back on the first slide still returns g1 as the last viewed image.
        third.onBackPressed()
        assertEquals("g1", lastViewedImageId(third))
    }

    @Test
    fun imageTutorialWithoutHeaderStartsTheSlidesInTheParentsLanguage() {
        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
        SharedPreferenceManager.getInstance().setLanguageId("hi")
        // With the language set to hi, the slides start from h1, and the tutorial is visible
        // without tapping get started.
        val activity = startImageTutorial()
        assertTrue(activity.visible(R.id.tutorial))
        activity.click(R.id.skip_button)
        assertEquals("h1", lastViewedImageId(activity))
    }

    @Test
    fun imageTutorialThatFailsToLoadClosesWithoutAnImage() {
        // no parent token: the server refuses the call
        val activity = start(ImageTutorialScreen::class.java).get()
        // A failed load still finishes the activity with RESULT_OK, but with no image id.
        backend.await { idle(); activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertNull(shadowOf(activity).resultIntent?.getStringExtra("last_viewed_image_id"))
    }
}
