/*
 * Checks the video screens under Robolectric. The QR video player hands its video extra to a
 * VideoFragment whose player loads that address. The YouTube player cues the video named by a
 * link. VideoPlayerActivity adds its player fragment when the thumbnail is tapped, including after
 * the screen is recreated. For YouTube, the test finds the WebView player in the screen's view
 * tree, fires onReady on its listeners, and reads the last URL loaded into that WebView, which
 * holds the cue call.
 */
package com.garsavex.parentapp.base.ui

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.garsavex.parentapp.R
import com.garsavex.parentapp.base.ui.common.QRScannerVideoPlayerActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.WebViewYouTubePlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.garsavex.parentapp.videoplayer.ui.VideoPlayerActivity
import player.VideoPlayerFragment
import video.VideoFragment

/** The QR video player and the YouTube player host the video they are given. */
@RunWith(RobolectricTestRunner::class)
class PlayerScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun qrVideoPlayerPlaysTheScannedVideo() {
        val intent = Intent(app, QRScannerVideoPlayerActivity::class.java)
            .putExtra("video", "https://media.example/lessons/fractions.mp4")
        val screen = Robolectric.buildActivity(QRScannerVideoPlayerActivity::class.java, intent).setup().get()
        val fragment = screen.supportFragmentManager.findFragmentById(R.id.container) as VideoFragment
        assertEquals("https://media.example/lessons/fractions.mp4", fragment.requireArguments().getString("video"))
        // The player's current media item shows that the address reached the player itself, not
        // only the fragment arguments.
        val item = fragment.player!!.currentMediaItem!!
        assertEquals("https://media.example/lessons/fractions.mp4", item.playbackProperties!!.uri.toString())
    }

    /**
     * Searches the view tree depth first and returns the first WebViewYouTubePlayer found, or null
     * when there is none.
     */
    private fun findPlayer(view: View): WebViewYouTubePlayer? = when (view) {
        is WebViewYouTubePlayer -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findPlayer(view.getChildAt(it)) }
        else -> null
    }

    private fun cuedVideo(link: String): String {
        val intent = Intent(app, CustomYoutubePlayerActivity::class.java).putExtra("youTube", link)
        val screen = Robolectric.buildActivity(CustomYoutubePlayerActivity::class.java, intent).setup().get()
        val player = findPlayer(screen.window.decorView)!!
        // the page's player is ready: the listener cues the video on it
        player.getListeners().forEach { it.onReady(player) }
        shadowOf(Looper.getMainLooper()).idle()
        // The last URL loaded into the WebView holds the cue call that the test looks for.
        return shadowOf(player).lastLoadedUrl
    }

    @Test
    fun youtubePlayerCuesTheVideoOfTheLinkOrId() {
        // Both the watch-page form and the short-link form lead to a cue call with the bare video
        // id and a start of 0.0.
        assertTrue(cuedVideo("https://www.youtube.com/watch?v=dQw4w9WgXcQ").contains("cueVideo('dQw4w9WgXcQ', 0.0)"))
        assertTrue(cuedVideo("https://youtu.be/M7lc1UVf-VE").contains("cueVideo('M7lc1UVf-VE', 0.0)"))
    }

    @Test
    fun videoPlayerScreenAddsThePlayerWhenTheThumbnailIsTapped() {
        val screen = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup().get()
        screen.requireViewById<View>(R.id.video_thumbnail).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The player fragment is found by its tag, and its watched_till argument starts playback
        // at zero.
        val player = screen.supportFragmentManager.findFragmentByTag("VideoPlayerModel")
        assertTrue(player is VideoPlayerFragment)
        assertEquals(0L, player!!.requireArguments().getLong("watched_till"))
    }

    @Test
    fun videoPlayerScreenAddsThePlayerWhenTappedAfterBeingRecreated() {
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java).setup()
        // Recreation builds a new screen instance, and a tap on that instance must still add the
        // player.
        controller.recreate()
        val screen = controller.get()
        screen.requireViewById<View>(R.id.video_thumbnail).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.supportFragmentManager.findFragmentByTag("VideoPlayerModel") is VideoPlayerFragment)
    }
}
