/*
 * Plays one media item with ExoPlayer inside a PlayerView built in code. onCreateView reads the
 * resource and headers from the arguments and adds a signed cookie header when the resource
 * carries a policy. It then prepares the player from the saved position, so playback starts on its
 * own. onStop hands the current position to SessionManager and onDestroyView releases the player,
 * so player is non-null only while the view exists.
 */
package player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garsavex.parentapp.base.data.model.Cookies
import com.garsavex.parentapp.base.data.model.VideoModel
import com.garsavex.parentapp.videoplayer.model.VideoPlayerModel
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import common.SessionManager

/**
 * Plays a video or audio resource ("VIDEO_DATA": its address and signed cookies; "HEADER": the
 * request headers) from "watched_till" on, and records the position reached when it stops.
 * newInstance makes one for a live-class video (its media address, cookie and watched time).
 */
class VideoPlayerFragment : Fragment() {

    var player: SimpleExoPlayer? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = PlayerView(requireContext())
        val args = requireArguments()
        // "VIDEO_DATA" must be present, since the cast is not optional.
        val video = args.getSerializable("VIDEO_DATA") as VideoModel
        @Suppress("UNCHECKED_CAST")
        val headers = HashMap(args.getSerializable("HEADER") as? HashMap<String, String> ?: HashMap())
        // A non-null policy replaces any Cookie header from "HEADER" with the three signed values.
        // newInstance passes null cookies, so its own Cookie header is kept.
        video.videoCookies.takeIf { it.cloudFrontPolicy != null }?.let {
            headers["Cookie"] = "CloudFront-Policy=${it.cloudFrontPolicy};CloudFront-Signature=${it.cloudFrontSignature};CloudFront-Key-Pair-Id=${it.cloudFrontKeyPairId}"
        }
        val source = ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory().setDefaultRequestProperties(headers))
            .createMediaSource(MediaItem.fromUri(video.videoUrl))
        player = SimpleExoPlayer.Builder(requireContext()).build().also {
            view.player = it
            it.setMediaSource(source)
            // Seeking before prepare makes playback start at the saved position in milliseconds,
            // or at 0 without one.
            it.seekTo(args.getLong("watched_till", 0L))
            it.prepare()
            it.playWhenReady = true
        }
        return view
    }

    companion object {
        fun newInstance(model: VideoPlayerModel): VideoPlayerFragment = VideoPlayerFragment().apply {
            arguments = Bundle().apply {
                putSerializable(
                    "VIDEO_DATA",
                    VideoModel(model.videoId, model.videoTitle, model.mediaUrl, Cookies(null, null, null), null, null, null, null, model.said)
                )
                // A null cookie value becomes an empty Cookie header.
                putSerializable("HEADER", hashMapOf("Cookie" to model.cookieValue.orEmpty()))
                putLong("watched_till", model.watchedTill)
            }
        }
    }

    override fun onStop() {
        // Saved before super.onStop, while the player still holds its position.
        player?.let { SessionManager.getInstance().saveProgress(it.currentPosition) }
        super.onStop()
    }

    override fun onDestroyView() {
        player?.release()
        // Cleared so anything reading player after the view is gone gets null.
        player = null
        super.onDestroyView()
    }
}
