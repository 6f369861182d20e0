package base

/**
 * A fragment that decides whether Back closes its screen. The containers ask it under several
 * names; each answers as shouldCloseOnBack: true lets the activity go back.
 */
interface FragmentBackHandler {
    fun shouldCloseOnBack(): Boolean

    fun allowBackPress(): Boolean = shouldCloseOnBack()

    fun canGoBack(): Boolean = shouldCloseOnBack()

    fun handleBackPress(): Boolean = shouldCloseOnBack()

    fun consumesBackPress(): Boolean = shouldCloseOnBack()
}
