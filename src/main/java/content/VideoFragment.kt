/*
 * The player is built in onCreateView and released in onDestroyView. The VideoModel argument flows
 * one way: its cookies go into the HTTP factory, the factory into DefaultDataSource and the media
 * source factory, and its URL and start position into the player. Playback events then end the
 * host activity with a result or show an alert. The player field can be read from outside, but
 * only this class sets it.
 */
package content

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseActivity
import com.garsavex.parentapp.R
import com.garsavex.parentapp.base.data.model.VideoModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import reading.PlayerFragment

/**
 * The smart reading video player: plays the stream in VIDEO_DATA from "watched_till" on, sending
 * its signed cookies with every request. When the video ends, the container returns RESULT_OK with
 * activity_completed; a stream that can't be played shows the corrupt-resource message.
 */
class VideoFragment : PlayerFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var player: ExoPlayer? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without the argument a player is still built but gets no media item, so nothing plays.
        val video = arguments?.getSerializable("VIDEO_DATA") as VideoModel?
        val cookies = video?.videoCookies
        // Default request properties go out with every HTTP request this factory makes, so every
        // segment of the stream carries all three CloudFront cookies.
        val http = DefaultHttpDataSource.Factory()
            .setUserAgent(Util.getUserAgent(requireContext(), "Lead School"))
            .setDefaultRequestProperties(mapOf("Cookie" to "CloudFront-Policy=" + cookies?.cloudFrontPolicy +
                ";CloudFront-Signature=" + cookies?.cloudFrontSignature + ";CloudFront-Key-Pair-Id=" + cookies?.cloudFrontKeyPairId))
        // The view is created in code and not inflated from a layout.
        val view = PlayerView(requireContext())
        player = ExoPlayer.Builder(requireContext())
            .setMediaSourceFactory(DefaultMediaSourceFactory(DefaultDataSource.Factory(requireContext(), http)))
            .build().also {
                view.player = it
                it.playWhenReady = true
                // The start position is in milliseconds; when the argument is absent, getLong
                // returns 0 and playback starts at the beginning.
                video?.let { model -> it.setMediaItem(MediaItem.fromUri(model.videoUrl), arguments?.getLong("watched_till") ?: 0L) }
                // The listener is added before prepare, so it also sees errors raised while the
                // media loads.
                it.addListener(object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        if (playbackState == Player.STATE_ENDED) {
                            // The result is set before finish so that it reaches the activity that
                            // started this screen.
                            requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra("activity_completed", true))
                            requireActivity().finish()
                        }
                    }

                    // The message appears only when the host is a BaseActivity; under any other
                    // host an error shows nothing.
                    override fun onPlayerError(error: PlaybackException) {
                        (activity as? BaseActivity)?.showMessage(getString(R.string.str_message_corrupt_resource))
                    }
                })
                it.prepare()
            }
        return view
    }

    override fun onDestroyView() {
        // Releasing frees the decoders, and clearing the field stops callers from reaching a
        // released player.
        player?.release()
        player = null
        super.onDestroyView()
    }
}
