/*
 * Tests CanaryExoPlayerActivity against the backend rule and a MediaHost that serves streams and
 * records the cookies sent with them. Each test builds a CommonVideoModel holding signed cookies,
 * the clicked position and a list of videos, launches the activity and reads the ExoPlayer from
 * its PlayerView. The checks cover resuming at the saved position, the speed menu, progress
 * reported on pause, reloading after a refused stream and starting over when almost everything was
 * watched. They also cover the Next button handing a YouTube link to CanaryYouTubePlayerActivity
 * and the XP dialog after a completed video.
 */
package com.garsavex.parentapp.canary

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.online
import com.garsavex.parentapp.MediaHost
import com.garsavex.parentapp.R
import com.garsavex.parentapp.canary.ui.uimodel.CommonVideoModel
import com.garsavex.parentapp.canary.ui.uimodel.Cookies
import com.garsavex.parentapp.canary.ui.uimodel.VideoData
import com.garsavex.parentapp.canary.ui.video.CanaryExoPlayerActivity
import com.garsavex.parentapp.canary.ui.video.CanaryYouTubePlayerActivity
import com.garsavex.parentapp.contentRecord
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import dialog.XpCompletionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import utils.SharedPreferenceManager
import xp.XpStore
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CanaryExoPlayerActivityTest {
    @get:Rule val backend = BackendRule()
    @get:Rule val media = MediaHost()

    @Before
    fun logIn() {
        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
        online()
    }

    /**
     * The values after the url are watchedTill and the total length, in milliseconds. The Next
     * test passes created as false for the video whose content record the screen then creates.
     */
    private fun video(id: String, url: String, watchedTill: Long, total: Long, created: Boolean = true) =
        VideoData(id, "Video $id", url, watchedTill, total, "English", "Colours", 1, created)

    private fun start(position: Int, vararg videos: VideoData): ActivityController<CanaryExoPlayerActivity> {
        // The cookies p, s and k turn into the cookie string
        // "CloudFront-Policy=p;CloudFront-Signature=s;CloudFront-Key-Pair-Id=k" that the first
        // test sees at the media host.
        val model = CommonVideoModel(Cookies("p", "s", "k"), position, 501, "repository", videos.toList(), "VIDEO", "story", 3)
        val bundle = Bundle().apply {
            putParcelable("videoModel", model)
            putSerializable("HEADER", hashMapOf("x-session" to "s-1"))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), CanaryExoPlayerActivity::class.java).putExtra("bundle", bundle)
        return Robolectric.buildActivity(CanaryExoPlayerActivity::class.java, intent).setup()
    }

    /**
     * Casting to ExoPlayer assumes that setup has already attached the player to the PlayerView.
     */
    private fun player(activity: CanaryExoPlayerActivity) = activity.requireViewById<PlayerView>(R.id.player_view).player as ExoPlayer

    private fun idleUntil(check: () -> Boolean) = backend.await {
        shadowOf(Looper.getMainLooper()).idle()
        check()
    }

    @Test
    fun playsTheClickedVideoWithItsCookieFromWhereItWasLeftAndReportsProgressOnPause() {
        // Position 1 selects cv-102, saved at 120000 of 300000 ms, so the player is expected at
        // 120000 without any seeking by the test.
        val controller = start(1, video("cv-101", media.url("a.m3u8"), 0, 600000), video("cv-102", media.url("b.m3u8"), 120000, 300000))
        val player = player(controller.get())
        assertEquals(media.url("b.m3u8"), player.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(120000L, player.currentPosition)
        // The cookie reaches the media host only when the player fetches the stream, so the test
        // waits for it before reading it.
        backend.await { media.cookies.isNotEmpty() }
        assertEquals("CloudFront-Policy=p;CloudFront-Signature=s;CloudFront-Key-Pair-Id=k", media.cookies[0])

        assertTrue(controller.get().requireViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.speed_1_5x, 0))
        assertEquals(1.5f, player.playbackParameters.speed)

        // Pausing the activity reports the current 120000 ms as watchedDuration in cv-102's record
        // on the server.
        controller.pause()
        idleUntil { backend.contentRecord("cv-102").get("watchedDuration").asLong == 120000L }
    }

    @Test
    fun aRefusedStreamIsLoadedAgainFromWhereItWasLeft() {
        // Every stream request is answered with 403 from here on.
        media.status = 403
        val activity = start(0, video("cv-102", media.url("b.m3u8"), 120000, 300000)).get()
        // the player retries the stream by its own clock before it reports the error
        backend.await {
            // The main-looper clock is advanced 500 ms per check so the player's retry timers run,
            // until the corrupt-resource snackbar text appears. The position must still be 120000
            // after this.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() ==
                activity.getString(R.string.str_message_corrupt_resource)
        }
        assertEquals(120000L, player(activity).currentPosition)
    }

    @Test
    fun startsOverWhenNearlyAllWasWatched() {
        // 594000 of 600000 ms is 99 percent watched, so playback starts at 0.
        val controller = start(0, video("cv-101", media.url("a.m3u8"), 594000, 600000))
        assertEquals(0L, player(controller.get()).currentPosition)
    }

    @Test
    fun nextOpensTheYouTubeVideoAndCreatesItsContentRecord() {
        val controller = start(0, video("cv-101", media.url("a.m3u8"), 0, 600000),
            video("cv-103", "https://www.youtube.com/watch?v=abc123XYZ", 0, 240000, created = false))
        // Next moves from position 0 to 1. Because cv-103 has a YouTube address, the screen starts
        // the YouTube player with buttonType "Next button" and finishes.
        controller.get().requireViewById<View>(R.id.iv_next).performClick()

        val next = shadowOf(controller.get()).nextStartedActivity
        assertEquals(CanaryYouTubePlayerActivity::class.java.name, next.component!!.className)
        val model = next.getBundleExtra("bundle")!!.getParcelable<CommonVideoModel>("videoModel")!!
        assertEquals(1, model.clickedPosition)
        assertEquals("Next button", model.buttonType)
        assertTrue(controller.get().isFinishing)
        // The test waits until cv-103's record carries the model's activity type, story; the
        // JSON-null check keeps the wait going while that field is still unset.
        idleUntil { backend.contentRecord("cv-103").get("activityType").let { !it.isJsonNull && it.asString == "story" } }
    }

    @Test
    fun aCompletedVideoShowsTheXpItEarned() {
        val before = XpStore.xpLiveData().value!!
        // The list gives no duration, so playback resumes at watchedTill: the end of the video.
        val controller = start(0, video("cv-103", media.url("c.m3u8"), 240000, 0))
        controller.pause()
        idleUntil { controller.get().supportFragmentManager.findFragmentByTag(CanaryExoPlayerActivity::class.java.canonicalName) is XpCompletionDialog }
        // Completing cv-103 adds 15 XP to the shared store.
        assertEquals(before + 15, XpStore.xpLiveData().value)
    }
}
