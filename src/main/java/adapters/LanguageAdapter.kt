/*
 * Binds the given list of languages to checkable rows and never changes their checked flags
 * itself. After a click, the caller updates the models and notifies the adapter. The listener is
 * optional and can be set after construction.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.garsavex.parentapp.R
import com.garsavex.parentapp.language.model.LanguageModel

/**
 * The language rows: each shows its name and whether it is the chosen one; a tap reports the row.
 */
class LanguageAdapter(private val languages: ArrayList<LanguageModel>) :
    RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {

    interface OnLanguageClickListener {
        fun onLanguageClick(languageModel: LanguageModel?, position: Int)
    }

    private var listener: OnLanguageClickListener? = null

    fun setOnLanguageClickListener(listener: OnLanguageClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = LanguageViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languages[position]
        holder.name.text = language.getDisplayName()
        holder.name.isChecked = language.checked
        // A tap reports the language bound at bind time, with the row's position read at tap time.
        // With no listener set, the tap does nothing.
        holder.name.setOnClickListener {
            listener?.onLanguageClick(language, holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount() = languages.size

    class LanguageViewHolder(val name: CheckedTextView) : RecyclerView.ViewHolder(name)
}
