package ig

/**
 * A fragment that handles Back itself; true lets its screen close.
 */
interface BackAwareFragment {
    fun handleBackPressed(): Boolean
}
