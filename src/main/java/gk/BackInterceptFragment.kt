package gk

/**
 * A fragment that may take Back for itself; true means it did, false lets the screen go back.
 */
interface BackInterceptFragment {
    fun handleBackPressed(): Boolean
}
