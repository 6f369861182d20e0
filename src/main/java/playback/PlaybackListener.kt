package playback

import com.garsavex.parentapp.goals.model.liveclassmodel.LiveClassModel

/**
 * The live-class player screen as its PlaybackController reports to it: the player's states,
 * errors and the requests that close the screen.
 */
interface PlaybackListener {
    fun onPlaybackReady()
    fun onPlaybackResumed()
    fun onPlaybackPaused()
    fun onPlaybackBuffering()
    fun onPlaybackEnded()
    fun onPlaybackError(reason: Int)
    fun onVideoIdChanged(newVideoId: String?)
    fun onLiveClassLoaded(liveClassModel: LiveClassModel)
    fun onSeekRequested(from: Long, to: Long, seekDirection: String)
    fun onEventTracked(eventName: String)
    fun onDialogRequested(title: String, message: String, isWarning: Boolean)
    fun showCorruptResourceDialog(msg: Int)
    fun closeScreen()
}
