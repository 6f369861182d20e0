package qg

import androidx.fragment.app.Fragment
import com.garsavex.parentapp.R

/** A homework quiz question in AristotleContainerActivity; back leaves the container. */
class QuestionFragment : Fragment(R.layout.fragment_homework) {

    fun handleBackPress() {
        requireActivity().finish()
    }
}
