package navigation

/**
 * What the master-class YouTube player's controls ask of their screen.
 */
interface VideoPlayerCallback {
    fun showMessage(msg: Int)

    fun onMessage(messageRes: Int)

    fun onClose()
}
