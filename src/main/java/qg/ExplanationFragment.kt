package qg

import androidx.fragment.app.Fragment
import com.garsavex.parentapp.R

/** The explanation of a homework quiz answer in AristotleContainerActivity; back leaves the container. */
class ExplanationFragment : Fragment(R.layout.fragment_homework) {

    fun handleBackPress() {
        requireActivity().finish()
    }
}
