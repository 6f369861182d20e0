/*
 * Shows the schools from setItems as checkable rows. A tap passes the school and its current
 * position to the presenter's select. Both setItems and refresh redraw every row, for example
 * after isSelected flags change.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.garsavex.parentapp.R
import com.garsavex.parentapp.childdetails.models.SchoolNameData
import presenters.SchoolNamePresenter

/**
 * The schools found: name and city, checked when selected; a tap selects the school.
 */
class SchoolNameAdapter(private val presenter: SchoolNamePresenter) :
    RecyclerView.Adapter<SchoolNameAdapter.SchoolViewHolder>() {

    private var items: List<SchoolNameData> = emptyList()

    /**
     * A null list is shown as empty.
     */
    fun setItems(items: List<SchoolNameData>?) {
        this.items = items.orEmpty()
        notifyDataSetChanged()
    }

    fun refresh() = notifyDataSetChanged()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SchoolViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_school_name, parent, false) as CheckedTextView
    )

    override fun onBindViewHolder(holder: SchoolViewHolder, position: Int) {
        val school = items[position]
        // Joins the non-null, non-blank parts with a comma. Name "Oak School" with city "Leeds"
        // gives "Oak School, Leeds". A blank city leaves just the name, and both missing leaves
        // the row empty.
        holder.name.text = listOfNotNull(school.schoolName, school.city).filter { it.isNotBlank() }.joinToString(", ")
        holder.name.isChecked = school.isSelected
        holder.name.setOnClickListener {
            presenter.select(school, holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount() = items.size

    class SchoolViewHolder(val name: CheckedTextView) : RecyclerView.ViewHolder(name)
}
