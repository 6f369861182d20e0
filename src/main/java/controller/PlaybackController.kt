/*
 * One instance is both the YouTube player's event listener and its full-screen listener, and the
 * init block wires the custom UI's buttons to the player. State reports update four fields:
 * playing switches the controls, seconds update the position, and the duration is passed to the
 * recorder along with the one-shot missing-duration flag. Call order matters. setStartPosition and
 * setProgressRecorder should come before playback reports arrive, and onDurationUnavailable before
 * the duration arrives. After release, positions stop updating and currentPosition keeps the last
 * value.
 */
package controller

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.ImageView
import com.garsavex.parentapp.R
import com.garsavex.parentapp.videoplayer.model.VideoPlayerModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import playback.PlaybackListener
import progress.ProgressRecorder
import store.PlaybackStore

/**
 * Drives the live-class YouTube player's own controls (custom_youtube_player_ui): play/pause and
 * full screen, the controls hiding while the video plays. It keeps the playing position, passes
 * the player's states to the screen, hands the video's length to the ProgressRecorder and turns a
 * player error into the corrupt-resource alert.
 */
class PlaybackController(
    private val activity: Activity,
    customUi: View,
    private val player: YouTubePlayer,
    private val videoPlayerModel: VideoPlayerModel?,
    private val store: PlaybackStore,
    private val listener: PlaybackListener
) : AbstractYouTubePlayerListener(), YouTubePlayerFullScreenListener {

    /**
     * Null until setProgressRecorder runs; a duration reported before then is not passed on.
     */
    private var progressRecorder: ProgressRecorder? = null
    /**
     * Set first by setStartPosition and then by each reported second; for example, second 12.5
     * becomes 12500.
     */
    private var positionMillis: Long = 0
    /**
     * Stays true only until the next reported duration, so it flags one duration save.
     */
    private var durationUnavailable = false
    private var playing = false
    /**
     * Once true, reported seconds are ignored, which freezes the position that currentPosition
     * returns.
     */
    private var released = false
    private val playPause: ImageView? = customUi.findViewById(R.id.iv_play_pause)
    private val group: View? = customUi.findViewById(R.id.group)

    init {
        // The toggle follows the last reported state, so a tap while buffering calls play.
        playPause?.setOnClickListener { if (playing) player.pause() else player.play() }
        customUi.findViewById<View>(R.id.iv_full_screen)?.setOnClickListener {
            // Sensor landscape counts as full screen, so the button switches between the two
            // orientations that the full-screen callbacks set.
            if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                onYouTubePlayerExitFullScreen()
            } else {
                onYouTubePlayerEnterFullScreen()
            }
        }
    }

    fun setProgressRecorder(progressRecorder: ProgressRecorder) {
        this.progressRecorder = progressRecorder
        // The store's model wins when it has one; otherwise the recorder gets the model this
        // controller was built with.
        progressRecorder.setVideoPlayerModel(store.videoPlayerModel() ?: videoPlayerModel)
    }

    /** Where playback starts, in milliseconds: the position until the player reports another. */
    fun setStartPosition(position: Long) {
        positionMillis = position
    }

    fun onPlayerInitialized() {
        // Reports a null id when there is no model.
        listener.onVideoIdChanged(videoPlayerModel?.youtubeVideoId)
    }

    /** The database has no length for this video: the one the player reports is saved. */
    fun onDurationUnavailable() {
        durationUnavailable = true
    }

    fun updateCompletion(isCompleted: Boolean) {
        // Does nothing when there is no model.
        videoPlayerModel?.isTaskCompleted = isCompleted
    }

    fun release() {
        released = true
        // After this, the player stops calling this object's playback callbacks.
        player.removeListener(this)
    }

    /** The playing position in milliseconds. */
    fun currentPosition(): Number = positionMillis

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        if (!released) positionMillis = (second * 1000).toLong()
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
        // toLong drops the fraction, so 125.7 seconds becomes 125, and the flag goes with this one
        // duration only.
        progressRecorder?.setDuration(duration.toLong(), durationUnavailable)
        durationUnavailable = false
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        // Paused, buffering, ended and every other state count as not playing, so the controls
        // show for each of them.
        playing = state == PlayerConstants.PlayerState.PLAYING
        playPause?.setImageResource(if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        group?.visibility = if (playing) View.GONE else View.VISIBLE
        // States not listed here, such as unstarted, reach no listener call.
        when (state) {
            PlayerConstants.PlayerState.PLAYING -> listener.onPlaybackResumed()
            PlayerConstants.PlayerState.PAUSED -> listener.onPlaybackPaused()
            PlayerConstants.PlayerState.BUFFERING -> listener.onPlaybackBuffering()
            PlayerConstants.PlayerState.ENDED -> listener.onPlaybackEnded()
            PlayerConstants.PlayerState.VIDEO_CUED -> listener.onPlaybackReady()
            else -> Unit
        }
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
        // The ordinal is the error's position in PlayerConstants.PlayerError, not a code from the
        // player.
        listener.onPlaybackError(error.ordinal)
        listener.showCorruptResourceDialog(R.string.str_message_currupt_resource)
    }

    override fun onYouTubePlayerEnterFullScreen() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun onYouTubePlayerExitFullScreen() {
        // Leaving full screen fixes the screen in portrait instead of returning to the sensor.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
