package base

/**
 * A fragment that decides whether Back closes its screen.
 */
interface FragmentBackHandler {
    fun shouldCloseOnBack(): Boolean
}
