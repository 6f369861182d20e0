package ptmodule

import androidx.fragment.app.Fragment

/** A practice-test page after which Back shows the container's toolbar again and leaves: an empty page. */
class ExitablePageFragment : Fragment(), ExitableFragment
