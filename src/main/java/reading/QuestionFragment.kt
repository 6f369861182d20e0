package reading

import androidx.fragment.app.Fragment

/**
 * A smart reading question screen; Back leaves the question.
 */
class QuestionFragment : Fragment() {

    fun onQuestionBackPressed() {
        requireActivity().finish()
    }
}
