package base

/**
 * A fragment that decides whether Back closes its screen.
 */
interface FragmentBackHandler {
    fun shouldCloseOnBack(): Boolean

    // The names the containers ask by
    fun consumesBackPress(): Boolean = shouldCloseOnBack()
    fun canGoBack(): Boolean = shouldCloseOnBack()
    fun handleBackPress(): Boolean = shouldCloseOnBack()
}
