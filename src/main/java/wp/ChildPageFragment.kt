package wp

import androidx.fragment.app.Fragment

/** A page shown in a ContainerFragment's child container, which Back pops first: an empty page. */
class ChildPageFragment : Fragment(), ChildFragment
