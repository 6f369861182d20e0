package adapter

import android.content.Context
import com.garsavex.parentapp.model.QuizData.QuizSummary

/**
 * Cards of the New bucket: the quizzes not yet done whose deadline is ahead.
 */
class NewQuizAdapter(context: Context, quizzes: List<QuizSummary>, listener: OnQuizClickListener) :
    QuizCardAdapter(context, quizzes, 0, { position, type -> listener.onItemClick(position, type) }) {

    interface OnQuizClickListener {
        fun onItemClick(position: Int, type: Int)
    }
}
