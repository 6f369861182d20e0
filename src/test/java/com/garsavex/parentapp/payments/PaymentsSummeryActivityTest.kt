/*
 * Checks the payment history screen, which loads its list page by page from the test backend using
 * the saved token. listedHistory waits until three rows are present and the last row has the same
 * view type as the first. The tests check row order, that a later empty page keeps the listed
 * rows, and that a token the backend refuses shows the error view instead of the list.
 */
package com.garsavex.parentapp.payments

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import com.garsavex.parentapp.payments.ui.PaymentsSummeryActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.SharedPreferenceManager

@RunWith(RobolectricTestRunner::class)
class PaymentsSummeryActivityTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Runs goOnline before each test so the device reports internet access.
     */
    @Before
    fun online() = goOnline()

    private fun start(): PaymentsSummeryActivity {
        val intent = Intent().setClassName("com.garsavex.parentapp", PaymentsSummeryActivity::class.java.name)
            .putExtra("fromScreen", "Dashboard")
        return Robolectric.buildActivity(PaymentsSummeryActivity::class.java, intent).setup().get()
    }

    /** The seed parent's three payments, listed once both pages have come in. */
    private fun listedHistory(activity: PaymentsSummeryActivity): RecyclerView {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)!!
        backend.await {
            shadowOf(Looper.getMainLooper()).idle()
            // Both conditions are needed, because three items on their own could still end with a
            // row of a different type while a page is loading.
            list.adapter!!.itemCount == 3 && list.adapter!!.getItemViewType(2) == list.adapter!!.getItemViewType(0)
        }
        return list
    }

    @Test
    fun historyLoadsPageAfterPageNewestFirst() {
        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
        val activity = start()
        val list = listedHistory(activity)
        // The list is measured and laid out at 1000 by 3000 pixels so that view holders exist for
        // positions 0 and 2 before they are looked up.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        // Row 0 holds the newest payment and row 2 the oldest of the three, matching newest-first
        // order.
        assertEquals("Ravi Rao", first.findViewById<TextView>(R.id.studentName)!!.text.toString())
        assertEquals("captured", first.findViewById<TextView>(R.id.status)!!.text.toString())
        val last = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Meera Rao", last.findViewById<TextView>(R.id.studentName)!!.text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.errorView)!!.visibility)
    }

    @Test
    fun anEmptyLaterPageKeepsTheRowsListed() {
        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
        val activity = start()
        val list = listedHistory(activity)
        // what the presenter reports when a later page comes back with no rows
        activity.onPaymentListEmpty()
        // The three rows stay and the error view stays hidden, so an empty later page is not
        // treated as an empty history.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.errorView)!!.visibility)
    }

    @Test
    fun aRefusedCallShowsTheErrorView() {
        // A token the backend does not accept makes the history call fail.
        SharedPreferenceManager.getInstance().saveToken("unknown-token")
        val activity = start()
        val error = activity.findViewById<View>(R.id.errorView)!!
        backend.await {
            shadowOf(Looper.getMainLooper()).idle()
            error.visibility == View.VISIBLE
        }
        // With the error view shown the list is GONE, so the two do not appear together.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.recyclerView)!!.visibility)
    }
}
