/*
 * Exercises the scratch-card fragment inside the onboarding container, which loads its cards from
 * the test backend using a saved token. start builds the container intent with header, user,
 * student and class extras, plus a flag that opens the screen straight on the share page. When
 * online, start waits until the card list has items and then idles once more. The tests cover the
 * offline error and retry, the feedback dialog behind See report, revealing each card, the locked
 * Next step, and sharing the drawn page through a chooser, with the result codes set on exit or
 * back.
 */
package com.garsavex.parentapp.parentonboarding

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import com.garsavex.parentapp.online
import com.garsavex.parentapp.parentonboarding.ui.ValueCalculationFragment
import com.garsavex.parentapp.parentonboarding.ui.core.ParentOnBoardingContainerActivity
import com.garsavex.parentapp.parentonboarding.ui.uimodel.ContainerConfig
import notification.BadgeState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import parentonboarding.FeedbackDialogFragment
import utils.SharedData
import utils.SharedPreferenceManager
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ValueCalculationFragmentTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Runs before each test, so every screen starts with the seed token saved.
     */
    @Before
    fun logIn() {
        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
    }

    /**
     * start assigns this and snackbar reads it, so start must run first in each test.
     */
    private lateinit var activity: ParentOnBoardingContainerActivity

    /**
     * With goOnline false the device keeps Robolectric's default of no internet and start skips
     * the wait for cards, which leaves the offline error path reachable.
     */
    private fun start(showShareScreen: Boolean = false, goOnline: Boolean = true): View {
        if (goOnline) online()
        val extras = Bundle().apply {
            putSerializable("HEADER", hashMapOf("appid" to "com.garsavex.parentapp"))
            putInt("userId", 1)
            putInt("saId", 501)
            putString("class_name", "Class 5")
            // showShareScreen true opens directly on the share page, as the last two tests check.
            putBoolean("showShareScreen", showShareScreen)
        }
        val intent = ParentOnBoardingContainerActivity.createIntent(
            RuntimeEnvironment.getApplication(), extras,
            ContainerConfig(ValueCalculationFragment::class.java.canonicalName!!)
        )
        activity = Robolectric.buildActivity(ParentOnBoardingContainerActivity::class.java, intent).setup().get()
        val view = activity.supportFragmentManager.findFragmentById(R.id.rootView)!!.requireView()
        // Only the online path waits for the card adapter to fill; the final idle then runs
        // delayed UI work due within 600 ms.
        if (goOnline) backend.await { idle(); cards(view).adapter!!.itemCount > 0 }
        idle()
        return view
    }

    /**
     * idleFor advances the clock by 600 ms, so delayed posts such as scrolls run as well as ones
     * that are already due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    private fun cards(view: View) = view.findViewById<RecyclerView>(R.id.rvScratchCard)!!

    private fun View.visible(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    /**
     * Snackbars attach to the window's decor view, so the text view is looked up there; a null
     * result means no snackbar is showing.
     */
    private fun snackbar() = activity.window.decorView
        .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun offlineShowsTheErrorViewAndRetryFetchesOnceOnline() {
        val view = start(goOnline = false)
        // The snackbar is checked before retry, so the offline message comes from the first load.
        assertEquals(activity.getString(R.string.internet_check_msg), snackbar())
        assertTrue(view.visible(R.id.clError))

        online()
        view.findViewById<View>(R.id.ivRetry)!!.performClick()
        // The error view hides on the click itself, before any fetch completes; the four cards
        // arrive once the backend answers.
        assertFalse(view.visible(R.id.clError))
        backend.await { idle(); cards(view).adapter!!.itemCount == 4 }
    }

    @Test
    fun seeReportSubmitsTheFeedbackOpensTheSharePageAndExitReturnsOk() {
        // The badge flag starts true so that the test can see submitting feedback turn it false.
        SharedData.getNewBadgeData().value = BadgeState(true)
        val view = start()
        assertEquals(4, cards(view).adapter!!.itemCount)
        // The card list and the nav list both hold four items.
        assertEquals(4, view.findViewById<RecyclerView>(R.id.navRecyclerView)!!.adapter!!.itemCount)
        assertEquals(
            "Scratch to see the hours of learning",
            cards(view).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvVcTitle)!!.text.toString()
        )

        view.findViewById<View>(R.id.tvSeeReport)!!.performClick()
        idle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.rootView)!!
        // The dialog is looked up in the fragment's child manager, using its class's canonical
        // name as the tag.
        val dialog = fragment.childFragmentManager.findFragmentByTag(FeedbackDialogFragment::class.java.canonicalName)
            as FeedbackDialogFragment
        val dialogView = dialog.requireView()
        assertEquals("Was this report useful to you?", dialogView.findViewById<TextView>(R.id.tvFeedbackQuestion)!!.text.toString())
        dialogView.findViewById<View>(R.id.btnSubmit)!!.performClick()

        // After submit, the block waits until item 3, the last of the four cards, is the first
        // visible position, which is when the share and exit views show.
        backend.await {
            idle()
            (cards(view).layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition() == 3
        }
        assertTrue(view.visible(R.id.btnShare))
        assertTrue(view.visible(R.id.ivExit))
        assertFalse((SharedData.getNewBadgeData().value as BadgeState).showBadge)

        view.findViewById<View>(R.id.ivExit)!!.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun revealingEveryCardShowsTheBadgeAndTheSharePageStaysLockedUntilFeedback() {
        val view = start()
        // Positions 0 to 2 are revealed in turn; scrollToPosition followed by idle makes sure a
        // view holder exists before its overlay is clicked.
        for (position in 0..2) {
            cards(view).scrollToPosition(position)
            idle()
            cards(view).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ivOverlay)!!.performClick()
            // Waiting until clLoaderBg is no longer visible lets each reveal finish before the
            // badge is checked.
            backend.await { idle(); !view.visible(R.id.clLoaderBg) }
            // The badge shows only after the third reveal: it is false at positions 0 and 1 and
            // true at 2.
            assertEquals(position == 2, view.visible(R.id.ivRevealBadge))
        }
        assertEquals(
            "36 assessments with reports",
            cards(view).findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.tvVcTitle)!!.text.toString()
        )

        // Without feedback, Next shows the scratch-and-submit message and leaves the list at
        // position 2 instead of moving to 3.
        view.findViewById<View>(R.id.btnNext)!!.performClick()
        idle()
        assertEquals(activity.getString(R.string.pob_str_scratch_and_submit), snackbar())
        assertEquals(2, (cards(view).layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun openingOnTheSharePageOffersTheExit() {
        val view = start(showShareScreen = true)
        assertTrue(view.visible(R.id.btnShare))
        assertTrue(view.visible(R.id.ivExit))
    }

    @Test
    fun shareDrawsTheSharePageSavesItAndOpensTheChooserAndBackCancels() {
        val view = start(showShareScreen = true)
        // No looper idle runs between the click and the read below, so the chooser is started
        // within the click itself.
        view.findViewById<View>(R.id.btnShare)!!.performClick()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("See what our school gives our child this year", send.getStringExtra(Intent.EXTRA_TEXT))
        val image = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.garsavex.parentapp.fileprovider", image.authority)
        // The file is looked up by the URI's last path segment in the app's external Pictures
        // directory; a length above zero shows that an image was written.
        val file = File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), image.lastPathSegment!!)
        assertTrue(file.length() > 0)

        // Back on the share page gives RESULT_CANCELED, while the exit icon gives RESULT_OK.
        activity.onBackPressed()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertTrue(activity.isFinishing)
    }
}
