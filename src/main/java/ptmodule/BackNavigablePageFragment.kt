package ptmodule

import androidx.fragment.app.Fragment

/**
 * A practice-test page that steps back by itself: to the page shown before it in the container,
 * or, with none, out of the container. An empty page.
 */
class BackNavigablePageFragment : Fragment(), BackNavigableFragment {
    override fun navigateBack() {
        if (!parentFragmentManager.popBackStackImmediate()) requireActivity().finish()
    }
}
