package quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garsavex.parentapp.R

/**
 * The quiz tab: shows the student, language and version it was opened with. A back request
 * (retry or reload from the screen's dialog) shows them again.
 */
class QuizFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_quiz, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        showArguments()
    }

    fun handleBackRequest() {
        if (view != null) showArguments()
    }

    private fun showArguments() {
        val args = requireArguments()
        requireView().findViewById<TextView>(R.id.quizInfo)!!.text = getString(
            R.string.quiz_tab_info, args.getInt("SAID"), args.getString("language_id"), args.getString("version_info")
        )
    }
}
