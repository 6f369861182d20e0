package callbacks

/**
 * What the canary YouTube player's controls ask of their screen.
 */
interface VideoPlayerCallbacks {
    fun onShowMessage(msg: Int)

    fun onReloadVideo(position: Int)

    fun onSaveProgress()

    fun onVideoSelected(position: Int)
}
