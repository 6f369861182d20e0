/*
 * Listens to a YouTube player and wires the optional custom controls view to it. Previous and next
 * ask the callbacks for the neighbouring list position, play/pause follows the last reported
 * state, and full screen toggles on the activity's requested orientation. onStateChange keeps the
 * play icon and the icon group's visibility in step with playback, and asks for progress to be
 * saved on pause or end. onError either reloads the current video or shows a message, and the
 * latest reported second is kept for currentPosition.
 */
package playback

import android.app.Activity
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.ImageView
import callbacks.VideoPlayerCallbacks
import com.garsavex.parentapp.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerFullScreenListener

/**
 * Drives the canary YouTube player's own controls (custom_playback_controls): play/pause,
 * previous/next within the list, replay and full screen. It tracks the playing second, hides the
 * controls while playing and asks the screen to save progress when playback pauses or ends.
 */
class PlaybackTracker(
    private val activity: Activity,
    private val controls: View?,
    private val player: YouTubePlayer,
    private val clickedPosition: Int,
    private val videoCount: Int,
    private val callbacks: VideoPlayerCallbacks
) : AbstractYouTubePlayerListener(), YouTubePlayerFullScreenListener {

    /**
     * The last second the player reported; 0 until the first report.
     */
    private var currentSecond = 0f
    /**
     * True only while the last state was PLAYING, so after buffering or a pause the button calls
     * play.
     */
    private var playing = false
    /**
     * With no controls view every control is null, and the tracker only listens.
     */
    private val playPause: ImageView? = controls?.findViewById(R.id.iv_play_pause)
    private val groupIcons: View? = controls?.findViewById(R.id.group_icons)

    init {
        controls?.findViewById<View>(R.id.iv_previous)?.apply {
            // Previous shows only after the first item and next only before the last. At position
            // 0 of 3, previous is hidden and next leads to 1. INVISIBLE keeps their space in the
            // layout.
            visibility = if (clickedPosition > 0) View.VISIBLE else View.INVISIBLE
            setOnClickListener { callbacks.onVideoSelected(clickedPosition - 1) }
        }
        controls?.findViewById<View>(R.id.iv_next)?.apply {
            visibility = if (clickedPosition < videoCount - 1) View.VISIBLE else View.INVISIBLE
            setOnClickListener { callbacks.onVideoSelected(clickedPosition + 1) }
        }
        playPause?.setOnClickListener { if (playing) player.pause() else player.play() }
        controls?.findViewById<View>(R.id.iv_replay)?.setOnClickListener {
            // Seeking to the start before play makes an ended video start over.
            player.seekTo(0f)
            player.play()
        }
        controls?.findViewById<View>(R.id.iv_full_screen)?.setOnClickListener {
            // The requested orientation stands for the full-screen state: sensor landscape means
            // full screen, so the button leaves it; any other orientation enters it.
            if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                onYouTubePlayerExitFullScreen()
            } else {
                onYouTubePlayerEnterFullScreen()
            }
        }
    }

    /** The playing position in milliseconds. */
    fun currentPosition(): Float = currentSecond * 1000

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        // Kept so currentPosition can give milliseconds, for example 12.5 s gives 12500.
        currentSecond = second
    }

    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        playing = state == PlayerConstants.PlayerState.PLAYING
        playPause?.setImageResource(if (playing) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
        // The icon group hides while playing and shows in every other state.
        groupIcons?.visibility = if (playing) View.GONE else View.VISIBLE
        // Only pause and end trigger a save; buffering and other states do not.
        if (state == PlayerConstants.PlayerState.PAUSED || state == PlayerConstants.PlayerState.ENDED) {
            callbacks.onSaveProgress()
        }
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
        // The HTML5 player failing is a playback fault: the screen starts the video again.
        if (error == PlayerConstants.PlayerError.HTML_5_PLAYER) {
            callbacks.onReloadVideo(clickedPosition)
        } else {
            callbacks.onShowMessage(R.string.video_not_available)
        }
    }

    override fun onYouTubePlayerEnterFullScreen() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
    }

    override fun onYouTubePlayerExitFullScreen() {
        // Leaving full screen always returns to portrait, whatever the orientation was before.
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
