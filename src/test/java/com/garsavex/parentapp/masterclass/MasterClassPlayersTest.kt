/*
 * Tests for the two master-class video players. Each start packs a CommonVideoModel with an id,
 * URL, title and three cookie values into a nested "bundle" extra. ExoPlayer runs against the
 * local MediaHost, which records the cookies it receives and can be set to fail with an HTTP
 * status. The YouTube player is driven through the readyYouTubePlayer helper, which exposes the
 * calls and listeners the test uses.
 */
package com.garsavex.parentapp.masterclass

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.appcompat.widget.Toolbar
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.MediaHost
import com.garsavex.parentapp.R
import com.garsavex.parentapp.masterclass.ui.MasterClassExoPlayerActivity
import com.garsavex.parentapp.masterclass.ui.MasterClassYoutubeActivity
import com.garsavex.parentapp.masterclass.ui.uimodel.CommonVideoModel
import com.garsavex.parentapp.masterclass.ui.uimodel.Cookies
import com.garsavex.parentapp.readyYouTubePlayer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class MasterClassPlayersTest {
    @get:Rule val backend = BackendRule()
    @get:Rule val media = MediaHost()

    private fun <T : android.app.Activity> start(type: Class<T>, url: String): T {
        // The three cookie values p, s and k show up, in that order, in the Cookie header checked
        // below.
        val bundle = Bundle().apply { putParcelable("videoModel", CommonVideoModel("l-1", url, "Lesson 1", Cookies("p", "s", "k"))) }
        val intent = Intent(RuntimeEnvironment.getApplication(), type).putExtra("bundle", bundle)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun playsTheLessonWithItsCookieAndCloses() {
        val activity = start(MasterClassExoPlayerActivity::class.java, media.url("lesson.m3u8"))
        val player = activity.requireViewById<PlayerView>(R.id.player_view).player as ExoPlayer
        assertEquals(media.url("lesson.m3u8"), player.currentMediaItem!!.localConfiguration!!.uri.toString())
        backend.await { media.cookies.isNotEmpty() }
        // Policy, signature and key-pair id are sent as CloudFront cookies joined with ";".
        assertEquals("CloudFront-Policy=p;CloudFront-Signature=s;CloudFront-Key-Pair-Id=k", media.cookies[0])

        val toolbar = activity.requireViewById<Toolbar>(R.id.toolbar)
        assertEquals("Lesson 1", toolbar.title)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it is android.widget.ImageButton }.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aBadHttpStatusLoadsTheLessonAgainOnceAndNotOverAndOver() {
        // Every media request now fails with 403.
        media.status = 403
        val activity = start(MasterClassExoPlayerActivity::class.java, media.url("lesson.m3u8"))
        val errors = AtomicInteger()
        (activity.requireViewById<PlayerView>(R.id.player_view).player as ExoPlayer).addListener(object : Player.Listener {
            override fun onPlayerError(error: PlaybackException) {
                errors.incrementAndGet()
            }
        })
        // Each poll advances virtual time by half a second until the first failure and one reload
        // have both errored.
        backend.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            errors.get() >= 2
        }
        // A further ten seconds of virtual time, with short real sleeps so loading threads can
        // run, gives any extra reload the chance to happen. The count must stay at 2.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(50)
        }
        assertEquals(2, errors.get())
    }

    @Test
    fun playsTheYouTubeLessonAndShowsPlayerErrors() {
        val activity = start(MasterClassYoutubeActivity::class.java, "https://www.youtube.com/watch?v=lesson01")
        val player = readyYouTubePlayer(activity.requireViewById(R.id.youtube_player_view))
        // The id is taken from the watch URL's v parameter and loaded from 0.0 seconds.
        assertTrue(player.lastCall()!!, player.lastCall()!!.contains("loadVideo('lesson01', 0.0)"))

        // Delivers VIDEO_NOT_FOUND to every registered listener, which is expected to raise the
        // "not available" toast.
        player.listeners.forEach { it.onError(player.player, PlayerConstants.PlayerError.VIDEO_NOT_FOUND) }
        assertEquals("This video is not available.", ShadowToast.getTextOfLatestToast())

        activity.requireViewById<android.view.View>(R.id.iv_close).performClick()
        assertTrue(activity.isFinishing)
    }
}
