package adapter

import android.content.Context
import com.garsavex.parentapp.model.QuizData.QuizSummary

/**
 * Cards of the Completed bucket: the finished quizzes, with their score.
 */
class CompletedQuizAdapter(context: Context, quizzes: List<QuizSummary>, listener: OnQuizClickListener) :
    QuizCardAdapter(context, quizzes, 1, { position, type -> listener.onItemClick(position, type) }) {

    interface OnQuizClickListener {
        fun onItemClick(position: Int, type: Int)
    }
}
