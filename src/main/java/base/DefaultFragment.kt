package base

import androidx.fragment.app.Fragment

/**
 * The fragment a container shows when it is asked for one it cannot make: an empty page that
 * Back leaves.
 */
class DefaultFragment : Fragment(), FragmentBackHandler {
    override fun shouldCloseOnBack(): Boolean = true
}
