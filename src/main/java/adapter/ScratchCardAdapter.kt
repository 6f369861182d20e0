/*
 * Shows pages that are either a share page or a value card, chosen by the item's class. The layout
 * id doubles as the view type, so onCreateViewHolder inflates it directly and picks the holder
 * from it. Whether a card is revealed comes only from its data. The caller changes it by passing a
 * new list through setItems, which redraws every row.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garsavex.parentapp.R
import com.garsavex.parentapp.parentonboarding.entity.SharePageEntity
import com.garsavex.parentapp.parentonboarding.entity.VCListEntity
import com.garsavex.parentapp.parentonboarding.ui.uimodel.VCCardState
import model.ScratchCardItem
import network.NetworkUtils

/**
 * The value-calculation pages: scratch cards, which a tap on the cover reveals (online only), and
 * the share page.
 */
class ScratchCardAdapter(private val listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onCardRevealed(position: Int)
        fun onNoInternet()
    }

    private var items: List<ScratchCardItem> = emptyList()

    /**
     * Replaces the whole list and redraws every row, with no diffing.
     */
    fun setItems(items: List<ScratchCardItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Any item that is not a SharePageEntity is treated as a value card and is later cast to
     * VCListEntity. Items must therefore be one of those two classes.
     */
    override fun getItemViewType(position: Int) =
        if (items[position] is SharePageEntity) R.layout.item_share_card else R.layout.item_vc_card

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return if (viewType == R.layout.item_share_card) ShareHolder(view) else CardHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CardHolder -> holder.bind(items[position] as VCListEntity)
            is ShareHolder -> holder.bind(items[position] as SharePageEntity)
        }
    }

    private inner class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById<TextView>(R.id.tvVcTitle)!!
        private val image: ImageView = view.findViewById<ImageView>(R.id.ivVcImage)!!
        private val overlay: ImageView = view.findViewById<ImageView>(R.id.ivOverlay)!!

        /**
         * The click listener is set once per holder rather than on each bind, and it reads the
         * position at tap time. NO_POSITION means the row has no current adapter position, so the
         * tap is dropped.
         */
        init {
            overlay.setOnClickListener {
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                if (NetworkUtils.isNetworkAvailable(it.context)) listener.onCardRevealed(position)
                else listener.onNoInternet()
            }
        }

        fun bind(card: VCListEntity) {
            // A card counts as revealed only when its state equals COMPLETED's state. It then
            // shows the after-scratch title and hides the cover.
            val revealed = card.state == VCCardState.COMPLETED.state
            title.text = if (revealed) card.afterScratchTitle else card.beforeScratchTitle
            overlay.visibility = if (revealed) View.GONE else View.VISIBLE
            load(image, card.vcImage)
            load(overlay, card.overlayImage)
        }
    }

    private class ShareHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById<TextView>(R.id.tvShareTitle)!!
        private val logo: ImageView = view.findViewById<ImageView>(R.id.ivSchoolLogo)!!

        fun bind(page: SharePageEntity) {
            title.text = page.title
            load(logo, page.schoolLogo)
        }
    }

    private companion object {
        /**
         * An empty url makes no Glide request.
         */
        fun load(view: ImageView, url: String) {
            if (url.isNotEmpty()) Glide.with(view).load(url).into(view)
        }
    }
}
