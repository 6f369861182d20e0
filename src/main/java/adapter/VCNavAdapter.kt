/*
 * Draws one icon per nav item from setItems, which redraws every row. Selection and reveal come
 * wholly from each VCNavItemUiModel. A tap only reports the position, and the caller must pass a
 * new list to move the selection.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garsavex.parentapp.R
import com.garsavex.parentapp.parentonboarding.ui.uimodel.VCNavItemUiModel

/**
 * The value-calculation navigation strip: one icon a page, shown once the page is revealed,
 * marked while its page is selected; a tap selects that page.
 */
class VCNavAdapter(private val listener: Listener) : RecyclerView.Adapter<VCNavAdapter.NavHolder>() {

    interface Listener {
        fun onScratchCardSelected(position: Int)
    }

    private var items: List<VCNavItemUiModel> = emptyList()

    fun setItems(items: List<VCNavItemUiModel>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NavHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_vc_nav, parent, false))

    override fun onBindViewHolder(holder: NavHolder, position: Int) = holder.bind(items[position])

    inner class NavHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.findViewById<ImageView>(R.id.ivNavIcon)!!

        init {
            view.setOnClickListener { listener.onScratchCardSelected(bindingAdapterPosition) }
        }

        fun bind(item: VCNavItemUiModel) {
            itemView.isSelected = item.selected
            // The icon loads only when the item is revealed and has a url. Otherwise the holder's
            // Glide request is cleared first, so a recycled row's earlier image cannot land over
            // the locked drawable.
            if (item.revealed && item.iconUrl.isNotEmpty()) {
                Glide.with(icon).load(item.iconUrl).into(icon)
            } else {
                Glide.with(icon).clear(icon)
                icon.setImageResource(R.drawable.ic_pob_nav_locked)
            }
            // Unrevealed icons are dimmed to 0.4 alpha. Revealed ones stay fully opaque even when
            // they have no url and show the locked drawable.
            icon.alpha = if (item.revealed) 1f else 0.4f
        }
    }
}
