package util

import android.net.Uri

/**
 * Tells the players' URLs apart: a YouTube link plays in the YouTube player, anything else
 * (the HLS streams) in ExoPlayer.
 */
object VideoUtils {
    private val YOUTUBE_HOSTS = setOf("youtube.com", "www.youtube.com", "m.youtube.com", "youtu.be", "www.youtube-nocookie.com")

    fun isYoutubeUrl(url: String?): Boolean =
        !url.isNullOrEmpty() && Uri.parse(url).host?.lowercase() in YOUTUBE_HOSTS

    fun isExoPlayerUrl(url: String?): Boolean = !isYoutubeUrl(url)

    /** The video id of a YouTube link (watch?v=, youtu.be/, embed/), or null. */
    fun extractVideoId(url: String): String? {
        if (!isYoutubeUrl(url)) return null
        val uri = Uri.parse(url)
        uri.getQueryParameter("v")?.let { return it }
        return uri.lastPathSegment?.takeIf { it.isNotEmpty() && it != "watch" }
    }

    /** The name the master-class player asks by. */
    fun getYoutubeVideoId(url: String): String? = extractVideoId(url)
}
