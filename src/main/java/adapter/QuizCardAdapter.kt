/*
 * Binds a fixed list of quiz summaries to cards. The type each subclass passes in picks what the
 * status line shows, and it goes back with every tap, so one click callback can tell the buckets
 * apart.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garsavex.parentapp.R
import com.garsavex.parentapp.model.QuizData.QuizSummary

/**
 * Quiz cards of one bucket of a subject's quiz summary (name, topic, and the deadline or the
 * score); a tap reports the card's position with the bucket's type (New 0, Completed 1, Delayed 2).
 */
abstract class QuizCardAdapter(
    private val context: Context,
    private val quizzes: List<QuizSummary>,
    private val type: Int,
    private val onClick: (Int, Int) -> Unit
) : RecyclerView.Adapter<QuizCardAdapter.CardHolder>() {

    /**
     * The three text views are looked up once per inflated card. The non-null assertions fail at
     * creation if item_quiz_card lacks any of these ids.
     */
    class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById<TextView>(R.id.quizName)!!
        val topic: TextView = view.findViewById<TextView>(R.id.quizTopic)!!
        val status: TextView = view.findViewById<TextView>(R.id.quizStatus)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CardHolder(LayoutInflater.from(context).inflate(R.layout.item_quiz_card, parent, false))

    override fun getItemCount() = quizzes.size

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        val quiz = quizzes[position]
        holder.name.text = quiz.name
        holder.topic.text = quiz.topic
        // Type 1 shows the score, with a missing correct or total count formatted as 0. Every
        // other type shows the deadline, which is empty when absent.
        holder.status.text = if (type == 1) {
            context.getString(R.string.quiz_card_score, quiz.correct ?: 0, quiz.totalquestion ?: 0)
        } else {
            context.getString(R.string.quiz_card_deadline, quiz.deadline.orEmpty())
        }
        // The position is read when the tap happens, not when the card is bound, so a card that
        // has moved since binding reports where it is now.
        holder.itemView.setOnClickListener { onClick(holder.adapterPosition, type) }
    }
}
