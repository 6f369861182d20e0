package wp

import androidx.fragment.app.Fragment
import com.garsavex.parentapp.R

/**
 * A smart practice screen that hosts child fragments in its child container; Back with no child
 * shown leaves the screen.
 */
open class ContainerFragment : Fragment(R.layout.fragment_question_container) {

    open fun handleBackPressed() {
        requireActivity().finish()
    }
}
