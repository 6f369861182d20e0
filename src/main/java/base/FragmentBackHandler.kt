package base

/**
 * A fragment that decides whether Back closes its screen.
 */
interface FragmentBackHandler {
    fun shouldCloseOnBack(): Boolean

    /** The name some containers ask by: true lets the activity go back. */
    fun canGoBack(): Boolean = shouldCloseOnBack()

    /** The name other containers ask by: true lets the activity go back. */
    fun handleBackPress(): Boolean = shouldCloseOnBack()
}
