/*
 * Keeps the question's option objects and changes their isSelected and isCorrectAnswer flags in
 * place, so the Data passed in carries the choice too. The host reads selectedIds() to build the
 * submit, then passes the reply to applySubmitResult(). setInteractive(false) makes taps do
 * nothing.
 */
package ol

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.garsavex.parentapp.R
import com.garsavex.parentapp.homequiz.model.Cookies
import com.garsavex.parentapp.homequiz.model.Data
import com.garsavex.parentapp.homequiz.model.questionsubmit.QuestionSubmitResponseModel
import org.json.JSONArray

/**
 * The answer options of a quiz question (text, or an image behind the signed cookies). A tap
 * chooses an option (only one for a single-choice question) while the list is interactive. The
 * submit result marks the correct options and tells the listener whether the choice was right; the
 * question's type goes with it ("CFU" questions are not scored).
 */
class OptionsAdapter(private val listener: OptionListener, private val data: Data, cookies: Cookies) :
    RecyclerView.Adapter<OptionsAdapter.OptionHolder>() {

    interface OptionListener {
        fun setSubmitEnabled(enabled: Boolean)

        fun onCorrectAnswer(correctMessage: String?)

        fun onAnswerChecked(message: String?)

        /**
         * This adapter passes the same image URL as both arguments.
         */
        fun openMedia(imageUrl2: String?, url: String?)
    }

    class OptionHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout without these ids fail when the holder is created, not later at
         * bind.
         */
        val text: TextView = view.findViewById<TextView>(R.id.optionText)!!
        val image: ImageView = view.findViewById<ImageView>(R.id.optionImage)!!
    }

    /**
     * orEmpty gives an empty list when the option list is null, so the adapter then shows no rows.
     */
    private val options = data.options.orEmpty()
    /**
     * Built once from the signed cookies and sent as a Cookie header with each image request.
     */
    private val cookieHeader = "CloudFront-Policy=${cookies.cloudFrontPolicy};CloudFront-Signature=${cookies.cloudFrontSignature};CloudFront-Key-Pair-Id=${cookies.cloudFrontKeyPairId}"
    private var interactive = true
    /**
     * Set by applySubmitResult and never cleared here, so once a result arrives it colours the
     * rows for the adapter's whole life.
     */
    private var checked = false

    fun setInteractive(interactive: Boolean) {
        this.interactive = interactive
    }

    /** The ids of the chosen options, as the submit call sends them. */
    fun selectedIds(): JSONArray = JSONArray(options.filter { it.isSelected }.mapNotNull { it.id })

    fun applySubmitResult(response: QuestionSubmitResponseModel) {
        // The reply's ids are compared as a set, so their order and any duplicates don't matter.
        // Options whose ids are absent from the reply get isCorrectAnswer false.
        val correct = response.data?.correctOptions.orEmpty().toSet()
        options.forEach { it.isCorrectAnswer = it.id in correct }
        checked = true
        notifyDataSetChanged()
        // The choice counts as right only if it matches exactly. Choosing {2,3} when {2} is
        // correct is wrong, and choosing nothing against an empty correct list is right.
        val chosen = options.filter { it.isSelected }.mapNotNull { it.id }.toSet()
        if (chosen == correct) listener.onCorrectAnswer(data.questionContent)
        else listener.onAnswerChecked(data.questionContent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OptionHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_quiz_option, parent, false))

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: OptionHolder, position: Int) {
        val option = options[position]
        holder.text.text = option.answer
        val imageUrl = option.answerimage
        if (imageUrl.isNullOrEmpty()) {
            holder.image.visibility = View.GONE
        } else {
            holder.image.visibility = View.VISIBLE
            Glide.with(holder.image).load(GlideUrl(imageUrl, LazyHeaders.Builder().addHeader("Cookie", cookieHeader).build()))
                .into(holder.image)
            holder.image.setOnClickListener { listener.openMedia(imageUrl, imageUrl) }
        }
        // Order matters. After checking, a correct option shows as correct whether or not it was
        // chosen, a chosen wrong one shows as wrong, and an unchosen wrong one stays plain.
        val color = when {
            checked && option.isCorrectAnswer -> R.color.quiz_option_correct
            checked && option.isSelected -> R.color.quiz_option_wrong
            option.isSelected -> R.color.quiz_option_selected
            else -> R.color.quiz_option_plain
        }
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context, color))
        holder.itemView.setOnClickListener {
            if (!interactive) return@setOnClickListener
            // For a single-choice question the other options are cleared first. Tapping the chosen
            // option again turns it off and leaves none chosen, and the full refresh redraws the
            // cleared rows.
            if (data.isSingleChoice) options.forEach { if (it !== option) it.isSelected = false }
            option.isSelected = !option.isSelected
            notifyDataSetChanged()
            listener.setSubmitEnabled(options.any { it.isSelected })
        }
    }
}
