package dialog

/**
 * Told when the XP completion dialog closes, so the screen behind can refresh.
 */
interface RefreshCallback {
    fun onRefresh()
}
