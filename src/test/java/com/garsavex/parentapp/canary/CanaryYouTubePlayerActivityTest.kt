/*
 * Tests CanaryYouTubePlayerActivity, which plays YouTube links from the same CommonVideoModel list
 * the ExoPlayer screen uses. readyYouTubePlayer exposes the text of the player's last call and its
 * listeners. The tests read the loadVideo call and feed the current-second, pause and error events
 * straight to every listener. They cover resuming at the saved time, saving progress on pause and
 * Next sending a non-YouTube video to CanaryExoPlayerActivity. They also check that the XP dialog
 * survives a recreate and that a player error relaunches the same screen at the same position.
 */
package com.garsavex.parentapp.canary

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.online
import com.garsavex.parentapp.R
import com.garsavex.parentapp.canary.ui.uimodel.CommonVideoModel
import com.garsavex.parentapp.canary.ui.uimodel.Cookies
import com.garsavex.parentapp.canary.ui.uimodel.VideoData
import com.garsavex.parentapp.canary.ui.video.CanaryExoPlayerActivity
import com.garsavex.parentapp.canary.ui.video.CanaryYouTubePlayerActivity
import com.garsavex.parentapp.contentRecord
import com.garsavex.parentapp.readyYouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import utils.SharedPreferenceManager
import xp.XpStore

@RunWith(RobolectricTestRunner::class)
class CanaryYouTubePlayerActivityTest {
    @get:Rule val backend = BackendRule()

    @Before
    fun logIn() {
        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
        online()
    }

    /**
     * Kept from start so the XP test can recreate the very activity it launched.
     */
    private lateinit var controller: ActivityController<CanaryYouTubePlayerActivity>

    private fun start(cookies: Cookies?, vararg videos: VideoData): CanaryYouTubePlayerActivity {
        val bundle = Bundle().apply {
            putParcelable("videoModel", CommonVideoModel(cookies, 0, 501, "repository", videos.toList(), "VIDEO", "story", 3))
            putSerializable("HEADER", hashMapOf("x-session" to "s-1"))
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), CanaryYouTubePlayerActivity::class.java).putExtra("bundle", bundle)
        controller = Robolectric.buildActivity(CanaryYouTubePlayerActivity::class.java, intent).setup()
        return controller.get()
    }

    @Test
    fun playsTheYouTubeVideoFromWhereItWasLeftSavesProgressAndMovesToTheNextVideo() {
        val activity = start(Cookies("p", "s", "k"),
            VideoData("cv-101", "Colours", "https://youtu.be/vid101", 90500, 600000, "English", "Colours", 1, true),
            VideoData("cv-102", "Counting", "https://cdn.example/counting.m3u8", 0, 300000, "English", "Counting", 2, true))

        val player = readyYouTubePlayer(activity.requireViewById(R.id.you_tube_player))
        // The saved 90500 ms reaches the player as 90.0 seconds, with the id vid101 taken from the
        // youtu.be link. The call text doubles as the failure message.
        assertTrue(player.lastCall()!!, player.lastCall()!!.contains("loadVideo('vid101', 90.0)"))

        // Every listener gets second 95 and then PAUSED. The pause stores those 95 seconds as
        // 95000 ms in cv-101's record, which the wait below looks for.
        player.listeners.forEach {
            it.onCurrentSecond(player.player, 95f)
            it.onStateChange(player.player, PlayerConstants.PlayerState.PAUSED)
        }
        backend.await {
            shadowOf(Looper.getMainLooper()).idle()
            backend.contentRecord("cv-101").get("watchedDuration").asLong == 95000L
        }

        // Next goes to position 1, whose m3u8 address is handed to CanaryExoPlayerActivity.
        activity.requireViewById<View>(R.id.iv_next).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CanaryExoPlayerActivity::class.java.name, next.component!!.className)
        assertEquals(1, next.getBundleExtra("bundle")!!.getParcelable<CommonVideoModel>("videoModel")!!.clickedPosition)
    }

    @Test
    fun aVideoWatchedToTheEndShowsTheXpItEarnedAlsoAfterARotation() {
        val before = XpStore.xpLiveData().value!!
        val activity = start(Cookies("p", "s", "k"), VideoData("cv-103", "Animal sounds", "https://youtu.be/vid103", 0, 240000, "English", "Animals", 3, true))
        val player = readyYouTubePlayer(activity.requireViewById(R.id.you_tube_player))

        player.listeners.forEach {
            // Second 240 of a 240000 ms video is its end, so the pause that follows earns 15 XP
            // and brings up the completion dialog.
            it.onCurrentSecond(player.player, 240f)
            it.onStateChange(player.player, PlayerConstants.PlayerState.PAUSED)
        }
        backend.await {
            shadowOf(Looper.getMainLooper()).idle()
            activity.supportFragmentManager.findFragmentByTag(CanaryYouTubePlayerActivity::class.java.canonicalName) is XpCompletionDialog
        }
        assertEquals(before + 15, XpStore.xpLiveData().value)

        // After recreate the dialog is found again under the same tag and still reads "+15 XP".
        controller.recreate()
        val dialog = controller.get().supportFragmentManager.findFragmentByTag(CanaryYouTubePlayerActivity::class.java.canonicalName) as XpCompletionDialog
        assertEquals("+15 XP", dialog.requireView().findViewById<TextView>(R.id.tv_xp_earned)!!.text.toString())
    }

    @Test
    fun aFailingPlayerRestartsTheScreen() {
        // This model is built with null cookies.
        val activity = start(null, VideoData("cv-101", "Colours", "https://youtu.be/vid101", 0, 600000, "English", "Colours", 1, true))
        val player = readyYouTubePlayer(activity.requireViewById(R.id.you_tube_player))

        // An HTML5 player error makes the screen start itself again with clickedPosition 0 and
        // finish the current instance.
        player.listeners.forEach { it.onError(player.player, PlayerConstants.PlayerError.HTML_5_PLAYER) }
        val again = shadowOf(activity).nextStartedActivity
        assertEquals(CanaryYouTubePlayerActivity::class.java.name, again.component!!.className)
        assertEquals(0, again.getBundleExtra("bundle")!!.getParcelable<CommonVideoModel>("videoModel")!!.clickedPosition)
        assertTrue(activity.isFinishing)
    }
}
