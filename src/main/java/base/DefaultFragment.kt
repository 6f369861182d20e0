package base

import androidx.fragment.app.Fragment

/**
 * The fragment a container shows when it is asked for one it cannot make: an empty page.
 */
class DefaultFragment : Fragment()
