/*
 * SmartReadingContainerActivity started as its callers start it, its layout built through DataBindingUtil by the
 * app-level mapper.
 */
package com.garsavex.parentapp.smart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.MediaHost
import com.garsavex.parentapp.R
import com.garsavex.parentapp.WEB_PAGE
import com.garsavex.parentapp.backWalksTheWebPageThenLeaves
import com.garsavex.parentapp.webPage
import com.garsavex.parentapp.base.data.model.Cookies
import com.garsavex.parentapp.base.data.model.VideoModel
import com.garsavex.parentapp.smartreading.ui.core.SmartReadingContainerActivity
import com.garsavex.parentapp.smartreading.ui.uimodel.ContainerConfig
import com.garsavex.parentapp.smartreading.ui.utills.ActivityKind
import content.ContentFragment
import content.VideoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import reading.QuestionFragment
import reading.StoryFragment
import score.ScoreTracker
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class SmartReadingContainerActivityTest {
    /**
     * Both rules are needed: the backend for any app calls, the media host for streams whose
     * status and received cookies the tests read.
     */
    @get:Rule val backend = BackendRule()
    @get:Rule val media = MediaHost()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Starting from a ready Intent lets a test open the player exactly as the story screen
     * requested it.
     */
    private fun start(intent: Intent): SmartReadingContainerActivity =
        Robolectric.buildActivity(SmartReadingContainerActivity::class.java, intent).setup().get()

    private fun start(config: ContainerConfig, extras: Bundle = Bundle()) =
        start(SmartReadingContainerActivity.createIntent(RuntimeEnvironment.getApplication(), extras, config))

    private fun SmartReadingContainerActivity.screen() = supportFragmentManager.findFragmentById(R.id.fragment_container)!!

    /**
     * Keeps the deprecated back call and its suppression in one place.
     */
    private fun SmartReadingContainerActivity.back() {
        @Suppress("DEPRECATION")
        onBackPressed()
    }

    @Test
    fun showsTheConfiguredScreenUnderItsTitleFollowsTheScoreAndCancelsMultiTouch() {
        // The toolbar config also checks that a string extra, storyId, reaches the story
        // fragment's arguments.
        val config = ContainerConfig(StoryFragment::class.java.canonicalName!!, true, "Smart Reading")
        val activity = start(config, Bundle().apply { putString("storyId", "12") })

        val screen = activity.screen()
        assertTrue(screen is StoryFragment)
        assertEquals("12", screen.requireArguments().getString("storyId"))
        assertEquals(View.VISIBLE, activity.requireViewById<View>(R.id.toolbar).visibility)
        assertEquals("Smart Reading", activity.requireViewById<TextView>(R.id.toolbar_title).text.toString())

        ScoreTracker.update(40)
        idle()
        val score = activity.requireViewById<TextView>(R.id.score_text)
        assertEquals("40", score.text.toString())
        // Counts from 40 to 70; two seconds of looper time let it finish, so the text ends at 70.
        activity.animateCounter(40, 70)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("70", score.text.toString())

        // Multi-touch is cancelled here too, just as in the practice container.
        val pinch = twoFingers()
        activity.dispatchTouchEvent(pinch)
        assertEquals(MotionEvent.ACTION_CANCEL, pinch.actionMasked)
    }

    @Test
    fun backGoesToTheStoryQuestionOrOtherScreen() {
        val story = start(ContainerConfig(StoryFragment::class.java.canonicalName!!, true, "Story"))
        // On a story screen the toolbar's back button finishes at once.
        story.requireViewById<View>(R.id.back_button).performClick()
        assertTrue(story.isFinishing)

        // A config without a title leaves the toolbar GONE, and back on a question screen finishes
        // the activity.
        val question = start(ContainerConfig(QuestionFragment::class.java.canonicalName!!))
        assertEquals(View.GONE, question.requireViewById<View>(R.id.toolbar).visibility)
        question.back()
        assertTrue(question.isFinishing)

        // A web page walks its own history before leaving, and an empty fragment name finishes on
        // the first back.
        val web = start(ContainerConfig(WEB_PAGE), webPage())
        web.backWalksTheWebPageThenLeaves { web.back() }
        val fallback = start(ContainerConfig(""))
        fallback.back()
        assertTrue(fallback.isFinishing)
    }

    @Test
    fun playerBackClosesThroughThePlayerWhenEnabledElseAsThePlayerAllows() {
        val enabled = start(ContainerConfig(VideoFragment::class.java.canonicalName!!))
        // With back enabled on the video screen, back closes the activity through the player.
        enabled.setBackPressedEnabled(true)
        enabled.back()
        assertTrue(enabled.isFinishing)

        // The content screen, with nothing enabled, also finishes on the first back.
        val plain = start(ContainerConfig(ContentFragment::class.java.canonicalName!!))
        plain.back()
        assertTrue(plain.isFinishing)
    }

    @Test
    fun launchContentPlaysTheVideoForAResultAndKeepsItsCompletion() {
        val story = start(ContainerConfig(StoryFragment::class.java.canonicalName!!, true, "Story"))
        val cookies = Cookies("policy", "signature", "key-pair")
        // The arguments are kind, stream address, cookies, 30, a watched-till position of 1200 ms,
        // the source screen, then an activity type and two story labels.
        story.launchContent(ActivityKind.VIDEO, media.url("kite.m3u8"), cookies, 30, 1200L,
            "Story Detail", "read_aloud", "Story 3", "The Lost Kite")

        // The content is opened for a result, so the next started-for-result intent carries the
        // player's config.
        val request = shadowOf(story).nextStartedActivityForResult.intent
        val config = request.getParcelableExtra<ContainerConfig>("SmartReadingContainerConfig")!!
        assertEquals(VideoFragment::class.java.canonicalName, config.fragmentToLoad)
        // The player always opens without a toolbar, whatever the story screen's own config.
        assertFalse(config.isToolbarEnabled)
        assertEquals(1200L, request.getLongExtra("watched_till", 0))
        assertEquals("Story Detail", request.getStringExtra("fromScreen"))
        // Argument order changes on the way in: read_aloud comes after the two titles, the 30 ends
        // up last, and id 0, the empty string and null are filled in by launchContent.
        assertEquals(
            VideoModel(0, "", media.url("kite.m3u8"), cookies, "Story 3", "The Lost Kite", "read_aloud", null, 30),
            request.getSerializableExtra("VIDEO_DATA")
        )

        // Starting the requested intent builds the player on the stream and seeks to the
        // watched_till value, 1200.
        val player = (start(request).screen() as VideoFragment).player!!
        assertEquals(media.url("kite.m3u8"), player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(1200L, player.currentPosition)
        // The stream request goes out in the background, so await polls until the host has
        // recorded one; the three values arrive as one CloudFront cookie header.
        backend.await { media.cookies.isNotEmpty() }
        assertEquals("CloudFront-Policy=policy;CloudFront-Signature=signature;CloudFront-Key-Pair-Id=key-pair", media.cookies[0])
        // RESULT_OK with activity_completed set to true marks the activity done.
        shadowOf(story).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("activity_completed", true))
        assertTrue(story.isActivityCompleted())

        // A cancelled result keeps the earlier completion, while RESULT_OK without the extra
        // clears it.
        shadowOf(story).receiveResult(request, Activity.RESULT_CANCELED, null)
        assertTrue(story.isActivityCompleted())
        shadowOf(story).receiveResult(request, Activity.RESULT_OK, Intent())
        assertFalse(story.isActivityCompleted())

        // Other parameters take their defaults here; an H5P kind opens ContentFragment instead of
        // the video player.
        story.launchContent(ActivityKind.H5P, "https://h5p.example.test/quiz", cookies, 0, fromScreen = "Story Detail")
        val content = shadowOf(story).nextStartedActivityForResult.intent
        assertEquals(ContentFragment::class.java.canonicalName,
            content.getParcelableExtra<ContainerConfig>("SmartReadingContainerConfig")!!.fragmentToLoad)
    }

    @Test
    fun theVideoPlayedToItsEndCompletesTheActivity() {
        val story = start(ContainerConfig(StoryFragment::class.java.canonicalName!!, true, "Story"))
        // 200 ms of silence carried inside the address plays to its end quickly, with no request
        // to the media host.
        story.launchContent(ActivityKind.VIDEO, silence(200), Cookies("policy", "signature", "key-pair"), 30, fromScreen = "Story Detail")
        val request = shadowOf(story).nextStartedActivityForResult.intent

        val player = start(request)
        // Each check advances the looper 50 ms until the player finishes itself; its result code
        // and intent are then handed to the story.
        backend.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            player.isFinishing
        }
        shadowOf(story).receiveResult(request, shadowOf(player).resultCode, shadowOf(player).resultIntent)
        assertTrue(story.isActivityCompleted())
    }

    @Test
    fun aStreamThatCannotBePlayedShowsTheCorruptResourceMessage() {
        // Every stream request now gets a 404 answer.
        media.status = 404
        val story = start(ContainerConfig(StoryFragment::class.java.canonicalName!!, true, "Story"))
        story.launchContent(ActivityKind.VIDEO, media.url("gone.m3u8"), Cookies("policy", "signature", "key-pair"), 30, fromScreen = "Story Detail")
        val player = start(shadowOf(story).nextStartedActivityForResult.intent)
        // Each check advances one second of looper time until the snackbar shows the corrupt
        // resource message.
        backend.await {
            // the player retries the stream by its own clock first
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            player.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() ==
                player.getString(R.string.str_message_corrupt_resource)
        }
    }

    /** A WAV stream of silence (8 kHz, mono, 16 bit) as a data: address. */
    private fun silence(ms: Int): String {
        // 8000 samples a second at 2 bytes each is 16 bytes per millisecond, so 200 ms gives 3200
        // data bytes.
        val size = ms * 16
        // A 44-byte WAV header: the RIFF size is the total less 8, then a 16-byte PCM fmt chunk (1
        // channel, 8000 Hz, 16000 bytes a second, 2-byte frames, 16 bits) and the data chunk size.
        val wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN)
            .put("RIFF".toByteArray()).putInt(36 + size).put("WAVEfmt ".toByteArray())
            .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(size)
        // A data: address keeps the whole stream in the string, so playback needs no server.
        return "data:audio/wav;base64," + Base64.getEncoder().encodeToString(wav.array())
    }
}
