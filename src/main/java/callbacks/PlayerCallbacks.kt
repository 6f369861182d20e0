package callbacks

/**
 * Callbacks of the resource viewers and players.
 */
interface PlayerCallbacks {
    /** The viewer was closed by the user. */
    interface OnCloseListener {
        fun onClose()
    }
}
