package adapter

import android.content.Context
import com.garsavex.parentapp.model.QuizData.QuizSummary

/**
 * Cards of the Delayed bucket: the quizzes not done by their deadline.
 */
class DelayedQuizAdapter(context: Context, quizzes: List<QuizSummary>, listener: OnQuizClickListener) :
    QuizCardAdapter(context, quizzes, 2, { position, type -> listener.onItemClick(position, type) }) {

    interface OnQuizClickListener {
        fun onItemClick(position: Int, type: Int)
    }
}
