package com.garsavex.parentapp

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The YouTube player library's page player inside a player view, as the tests drive it. */
class PagePlayer(private val page: WebView) {
    private val bridge = page as YouTubePlayerBridge.YouTubePlayerBridgeCallbacks
    val player: YouTubePlayer = bridge.getInstance()
    val listeners: List<YouTubePlayerListener> get() = bridge.getListeners().toList()

    /** The last script the screen ran in the page (the player's calls are loadUrl("javascript:...")). */
    fun lastCall(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(page).lastLoadedUrl
    }
}

/**
 * Stands in for the YouTube IFrame page, which never loads here: tells the player view the network
 * is up, then reports the page ready to the listeners the screen registered.
 */
fun readyYouTubePlayer(root: View): PagePlayer {
    RuntimeEnvironment.getApplication().sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    shadowOf(Looper.getMainLooper()).idle()
    val page = find(root)!!
    (page as YouTubePlayerBridge.YouTubePlayerBridgeCallbacks).onYouTubeIFrameAPIReady()
    val pagePlayer = PagePlayer(page)
    pagePlayer.listeners.forEach { it.onReady(pagePlayer.player) }
    shadowOf(Looper.getMainLooper()).idle()
    return pagePlayer
}

private fun find(view: View): WebView? = when {
    view is WebView && view is YouTubePlayerBridge.YouTubePlayerBridgeCallbacks -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
    else -> null
}
