package dialog

/**
 * Told when a quiz screen's error dialog asks to leave the screen.
 */
interface CloseRequestListener {
    fun onCloseRequested()
}
