/*
 * Builds a bare PlayerView in code and ties one ExoPlayer to the fragment's view lifecycle:
 * onCreateView makes, attaches, loads and starts the player, and onDestroyView releases it, so
 * player is null whenever the fragment has no view.
 */
package video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView

/**
 * Plays the video whose address the "video" argument gives (a video a QR code points to).
 */
class VideoFragment : Fragment() {

    var player: SimpleExoPlayer? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = PlayerView(requireContext())
        player = SimpleExoPlayer.Builder(requireContext()).build().also {
            view.player = it
            it.setMediaItem(MediaItem.fromUri(arguments?.getString("video").orEmpty()))
            it.prepare()
            it.playWhenReady = true
        }
        return view
    }

    override fun onDestroyView() {
        player?.release()
        // Cleared after release so code that reads player never gets a released instance.
        player = null
        super.onDestroyView()
    }
}
