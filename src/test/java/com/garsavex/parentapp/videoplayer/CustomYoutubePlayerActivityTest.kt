/*
 * Tests CustomYoutubePlayerActivity, started with a VideoPlayerModel in the YOUTUBE_VIDEO_DATA
 * extra, against the BackendRule server after a login token is saved. readyYouTubePlayer's result
 * is used for three things: the text of its last player call, which shows the cued video and start
 * second; its listeners, which receive simulated seconds and errors; and the player passed to
 * them. Progress is stored in Parent_database by video 41 and student 501, and serverWatchedTill
 * reads the server's copy back.
 */
package com.garsavex.parentapp.videoplayer

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import com.garsavex.parentapp.database.Parent_database
import com.garsavex.parentapp.online
import com.garsavex.parentapp.readyYouTubePlayer
import com.garsavex.parentapp.videoplayer.model.VideoPlayerModel
import com.garsavex.parentapp.videoplayer.ui.CustomYoutubePlayerActivity
import com.google.gson.JsonParser
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import utils.SharedPreferenceManager
import java.net.HttpURLConnection
import java.net.URL

/** The live-class YouTube player resumes the video, saves how far it was watched and completes the task. */
@RunWith(RobolectricTestRunner::class)
class CustomYoutubePlayerActivityTest {
    @get:Rule val backend = BackendRule()

    /**
     * Every test starts logged in with seed-token-1 and online() already called, before any screen
     * is built.
     */
    @Before
    fun logIn() {
        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
        online()
    }

    /**
     * The model travels as a Parcelable extra, and setup() runs the screen through create, start
     * and resume.
     */
    private fun start(model: VideoPlayerModel): CustomYoutubePlayerActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CustomYoutubePlayerActivity::class.java)
            .putExtra("YOUTUBE_VIDEO_DATA", model)
        return Robolectric.buildActivity(CustomYoutubePlayerActivity::class.java, intent).setup().get()
    }

    /** A 600 s video of student 501 stored as watched up to the given position. */
    private fun stored(watchedTill: Long) =
        Parent_database.getInstance().addLiveClassProgressData(VideoPlayerModel(videoId = 41, said = 501, watchedTill = watchedTill), true, 600L)

    /** The furthest point the server holds for the video (a position of 0 changes nothing). */
    private fun serverWatchedTill(): Long {
        val connection = URL(backend.server.baseUrl() + "api/v1/liveclass/progress").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Authorization", "Bearer seed-token-1")
        connection.outputStream.use { it.write("{\"videoId\":41,\"studentAdmissionsId\":501,\"watchedTill\":0}".toByteArray()) }
        // The reply is parsed as JSON and data.watchedTill is taken from it. A reply without that
        // object or field throws here rather than returning 0.
        val reply = JsonParser.parseString(connection.inputStream.bufferedReader().readText()).asJsonObject
        return reply.getAsJsonObject("data").get("watchedTill").asLong
    }

    @Test
    fun resumesFromTheStoredProgressSavesItOnBackAndCompletesTheTask() {
        // The stored 120000 ms is larger than the model's 60000, and the cue at 120.0 seconds
        // shows that the stored value wins, converted from milliseconds to seconds.
        stored(120000)
        val screen = start(VideoPlayerModel(videoId = 41, said = 501, watchedTill = 60000, youtubeVideoId = "vid41", completionPercentage = 90))
        val player = readyYouTubePlayer(screen.window.decorView)
        assertTrue(player.lastCall()!!, player.lastCall()!!.contains("cueVideo('vid41', 120.0)"))

        // Every listener hears second 560, which is 560000 ms. That is about 93 % of the 600 s
        // video that stored() describes, past the model's completionPercentage of 90.
        player.listeners.forEach { it.onCurrentSecond(player.player, 560f) }
        // Back must save the position in three places: the database row, a RESULT_OK result, and
        // the model returned in that result.
        screen.onBackPressed()

        assertEquals(560000L, Parent_database.getInstance().getLiveClassProgressById(41, 501))
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent.getParcelableExtra<VideoPlayerModel>("YOUTUBE_VIDEO_DATA")!!
        assertEquals(560000L, result.watchedTill)
        // The XP toast marks that the completion reached the server. The block idles the main
        // looper and compares the latest toast text, and only then is the server's copy checked.
        backend.await {
            shadowOf(Looper.getMainLooper()).idle()
            ShadowToast.getTextOfLatestToast() == "You earned 10 XP"
        }
        assertEquals(560000L, serverWatchedTill())
    }

    @Test
    fun aCompletedTaskWatchedPastItsPercentageStartsAgainAndAnOpenOneResumes() {
        // 580000 ms is 580 of the 600 seconds, about 97 %.
        stored(580000)
        // A completed task with that much watched must cue from 0.0.
        val done = start(VideoPlayerModel(videoId = 41, said = 501, youtubeVideoId = "vid41", isTaskCompleted = true))
        val restarted = readyYouTubePlayer(done.window.decorView)
        assertTrue(restarted.lastCall()!!, restarted.lastCall()!!.contains("cueVideo('vid41', 0.0)"))

        // The same stored row, but isTaskCompleted is not set here, so the cue resumes at 580.0
        // seconds.
        val open = start(VideoPlayerModel(videoId = 41, said = 501, youtubeVideoId = "vid41"))
        val resumed = readyYouTubePlayer(open.window.decorView)
        assertTrue(resumed.lastCall()!!, resumed.lastCall()!!.contains("cueVideo('vid41', 580.0)"))
    }

    @Test
    fun aVideoThePlayerCannotPlayShowsTheCorruptResourceAlertThatClosesWithTheResult() {
        val screen = start(VideoPlayerModel(videoId = 41, said = 501, youtubeVideoId = "vid41"))
        val player = readyYouTubePlayer(screen.window.decorView)
        // VIDEO_NOT_FOUND goes to every listener's onError, and idling lets the screen show its
        // alert.
        player.listeners.forEach { it.onError(player.player, PlayerConstants.PlayerError.VIDEO_NOT_FOUND) }
        shadowOf(Looper.getMainLooper()).idle()

        val alert = ShadowDialog.getLatestDialog()
        // btnAction on the latest dialog must finish the screen with RESULT_OK.
        alert.requireViewById<View>(R.id.btnAction).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }
}
