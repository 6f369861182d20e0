package com.garsavex.parentapp.base.ui

import android.os.Bundle
import base.BaseActivity
import bindings.YoutubePlayerBinding
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

/**
 * Cues the single video named by the "youTube" extra.
 */
class CustomYoutubePlayerActivity : BaseActivity() {

    private lateinit var binding: YoutubePlayerBinding

    private fun loadVideoFromIntent() {
        var videoUrl: String
        // If the extra is missing or null, nothing is cued.
        if (intent.hasExtra("youTube")) {
            intent.getStringExtra("youTube")?.let {

                videoUrl = extractVideoId(it)
                cueVideo(videoUrl)
            }

        }
    }

    private fun cueVideo(videoId: String) {
        binding.youtubePlayerView.addYouTubePlayerListener(CueVideoListener(videoId))
    }

    private class CueVideoListener(private val videoId: String) : AbstractYouTubePlayerListener() {
        override fun onReady(youTubePlayer: YouTubePlayer) {

            youTubePlayer.cueVideo(videoId, 0f)
        }
    }

    /**
     * Keeps everything after "v=" or "be/", so any trailing query parameters stay in the id.
     * A "youtube" link without "v=" keeps everything after its last "/".
     * "youtu.be" does not contain "youtube", so short links reach the second branch. Any other
     * string is used as-is.
     */
    private fun extractVideoId(videoUrl: String): String {
        var videoId = videoUrl
        if (videoUrl.contains("youtube")) {
            videoId = videoId.substringAfter("v=", videoId.substringAfterLast('/'))
        } else if (videoUrl.contains("youtu.be")) {
            videoId = videoId.substring(videoId.indexOf("be/") + 3)
        }
        return videoId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = YoutubePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadVideoFromIntent()
        lifecycle.addObserver(binding.youtubePlayerView)
    }
}
