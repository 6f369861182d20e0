/*
 * Shows the payment history rows that have been loaded so far, plus one loading row at the end
 * while the loading flag is on. Each setItems call adds a page to the rows already in items. When
 * the last data row is bound and nothing is loading, the adapter asks its Listener for more;
 * PaymentsSummeryPresenter is one such listener. If the listener says a page is coming, the
 * adapter turns loading on. Callers turn it off with setLoading(false) or reset.
 */
package ro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garsavex.parentapp.R
import com.garsavex.parentapp.model.payments.PaymentSummery
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Rows of the payment history, with a loading row at the end while the next page comes; reaching
 * the last row asks the listener for more.
 */
class PaymentSummeryAdapter(private var listener: Listener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Asked for the next page; answers whether one is coming. */
    interface Listener {
        fun onLoadMore(): Boolean
    }

    /**
     * Null until reset, clearItems or setItems runs; every reader goes through orEmpty, so null
     * counts as no rows.
     */
    var items: List<PaymentSummery>? = null
        private set
    private var loading = false

    fun reset() {
        items = ArrayList()
        loading = false
        notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun clearItems() {
        items = ArrayList()
        notifyDataSetChanged()
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyDataSetChanged()
    }

    fun setItems(list: List<PaymentSummery>) {
        // Appends rather than replaces: 20 rows plus a page of 20 gives 40 rows.
        items = items.orEmpty() + list
        notifyDataSetChanged()
    }

    /**
     * The loading row takes one extra position past the data: 40 rows with loading on gives a
     * count of 41, and position 40 is the loading row.
     */
    override fun getItemCount(): Int = items.orEmpty().size + if (loading) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position < items.orEmpty().size) ROW else LOADING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == ROW) R.layout.item_payment_summery else R.layout.item_loading
        return object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val list = items.orEmpty()
        // The loading row has no payment to bind.
        if (position >= list.size) return
        val payment = list[position]
        val view = holder.itemView
        // Null name parts are dropped, so a missing middle name gives "First Last" with a single
        // space.
        view.findViewById<TextView>(R.id.studentName)!!.text =
            listOfNotNull(payment.fName, payment.mName, payment.lName).joinToString(" ")
        // Two decimals in the device locale, so 1500.5 shows as "1500.50" or "1500,50".
        view.findViewById<TextView>(R.id.amount)!!.text = String.format(Locale.getDefault(), "%.2f", payment.amount)
        view.findViewById<TextView>(R.id.status)!!.text = payment.status
        view.findViewById<TextView>(R.id.transactionDate)!!.text =
            SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(payment.transactionDate)
        // Only the last data row asks for more, and only while no page is loading, so reaching the
        // end requests a page once.
        if (position == list.size - 1 && !loading) {
            // Posted so that the notifyDataSetChanged inside setLoading runs after the current
            // bind pass, not during it.
            view.post {
                if (listener?.onLoadMore() == true) setLoading(true)
            }
        }
    }

    private companion object {
        const val ROW = 0
        const val LOADING = 1
    }
}
