/*
 * Listens to the player's state and error events and wires the overlay's buttons in init. One
 * playing flag, updated on each state change, decides whether the play/pause button pauses or
 * plays. Full screen exists only as the activity's requested orientation: sensor landscape for
 * full screen, portrait otherwise. With a null overlay no button is wired, but state and error
 * handling still run.
 */
package masterclass

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.ImageView
import com.garsavex.parentapp.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener
import navigation.VideoPlayerCallback

/**
 * Drives the master-class YouTube player's own controls (youtube_custom_ui): play/pause, full
 * screen and close. The controls hide while the lesson plays; player errors go to the screen as a
 * message.
 */
class YoutubePlayerHelper(
    private val activity: Activity,
    overlayView: View?,
    private val player: YouTubePlayer,
    private val navigator: VideoPlayerCallback
) : AbstractYouTubePlayerListener(), YouTubePlayerFullScreenListener {

    /**
     * Stays false until the first PLAYING state; buffering, paused, ended and the other states all
     * count as not playing.
     */
    private var playing = false
    private val playPause: ImageView? = overlayView?.findViewById(R.id.iv_play_pause)
    private val groupControls: View? = overlayView?.findViewById(R.id.groupControls)

    init {
        playPause?.setOnClickListener { if (playing) player.pause() else player.play() }
        overlayView?.findViewById<View>(R.id.iv_close)?.setOnClickListener { navigator.onClose() }
        overlayView?.findViewById<View>(R.id.iv_full_screen)?.setOnClickListener {
            // Reads the current requested orientation rather than keeping a flag, so the button
            // stays in step when the player's own full-screen events call the same two methods.
            if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                onYouTubePlayerExitFullScreen()
            } else {
                onYouTubePlayerEnterFullScreen()
            }
        }
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        playing = state == PlayerConstants.PlayerState.PLAYING
        playPause?.setImageResource(if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        // The controls show in every state but PLAYING, so they come back on BUFFERING or ENDED as
        // well as on pause.
        groupControls?.visibility = if (playing) View.GONE else View.VISIBLE
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
        // The error kind is ignored; every player error shows the same message.
        navigator.onMessage(R.string.video_not_available)
    }

    override fun onYouTubePlayerEnterFullScreen() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun onYouTubePlayerExitFullScreen() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
