package base

/**
 * A fragment that decides whether Back closes its screen.
 */
interface FragmentBackHandler {
    fun shouldCloseOnBack(): Boolean

    /** The name the smart-practice container asks by. */
    fun allowBackPress(): Boolean = shouldCloseOnBack()

    /** The name the smart-reading container asks by. */
    fun canGoBack(): Boolean = shouldCloseOnBack()
}
