/*
 * Runs the payment screen against the test backend with a saved token and internet access. Each
 * test starts it with a payment request whose last value is the product code: 1 goes through to
 * checkout, while 99 comes back refused with a message. Checkout.paid is set per test and reset
 * after each, and it decides whether checkout ends in success. The tests follow the status text
 * through failure and retry, through success with an OK result, and through a server error shown
 * in a snackbar.
 */
package com.garsavex.parentapp.payments

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.garsavex.parentapp.BackendRule
import com.garsavex.parentapp.R
import com.garsavex.parentapp.payments.model.InitialisePaymentRequest
import com.garsavex.parentapp.payments.ui.PaymentActivity
import com.razorpay.Checkout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.SharedPreferenceManager

@RunWith(RobolectricTestRunner::class)
class PaymentActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun logIn() {
        SharedPreferenceManager.getInstance().saveToken("seed-token-1")
        // goOnline gives the active network the internet capability, which Robolectric reports as
        // missing by default.
        goOnline()
    }

    @After
    fun unpaid() {
        // Checkout.paid is reached through the class and so is shared state; resetting it keeps
        // one test's true from carrying into the next.
        Checkout.paid = false
    }

    private fun start(productCode: Int): PaymentActivity {
        val intent = Intent(Intent.ACTION_VIEW).setClassName("com.garsavex.parentapp", PaymentActivity::class.java.name)
            .putExtra("PAYMENT_DATA", InitialisePaymentRequest(501, 7, 1, productCode))
            .putExtra("from_screen", "Dashboard")
        return Robolectric.buildActivity(PaymentActivity::class.java, intent).setup().get()
    }

    private fun PaymentActivity.statusText(): String = findViewById<TextView>(R.id.statusText)!!.text.toString()

    /**
     * Each check idles the main looper first, so callbacks posted from network work reach the
     * views before the condition is tested.
     */
    private fun idleUntil(check: () -> Boolean) = backend.await {
        shadowOf(Looper.getMainLooper()).idle()
        check()
    }

    @Test
    fun unpaidCheckoutShowsTheFailureAndRetryStartsANewOrder() {
        val activity = start(productCode = 1)
        val failed = activity.getString(R.string.payment_error_label)
        // Waits for the failure text from the unpaid checkout; the screen stays open so that retry
        // is possible.
        idleUntil { activity.statusText() == failed }
        assertFalse(activity.isFinishing)
        val retry = activity.findViewById<View>(R.id.retryButton)!!
        assertEquals(View.VISIBLE, retry.visibility)

        retry.performClick()
        // Retry sets the initiating text at once, before the new order returns, and then fails
        // again because paid is still false.
        assertEquals(activity.getString(R.string.initiate_payment_label), activity.statusText())
        idleUntil { activity.statusText() == failed }
        assertFalse(activity.isFinishing)
    }

    @Test
    fun paidCheckoutIsVerifiedAndReturnsOk() {
        Checkout.paid = true
        val activity = start(productCode = 1)
        // Success finishes the activity, so waiting on isFinishing covers the whole flow before
        // the result is read.
        idleUntil { activity.isFinishing }
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        assertEquals("Payment successful", result.resultIntent.getStringExtra("TITLE_LABEL"))
        assertEquals("Annual subscription is now active", result.resultIntent.getStringExtra("MESSAGE_LABEL"))
        // The result carries Payment Screen as from_screen, not the Dashboard value that was
        // passed in.
        assertEquals("Payment Screen", result.resultIntent.getStringExtra("from_screen"))
    }

    @Test
    fun anOrderTheServerRefusesShowsTheGatewayErrorWithoutCheckout() {
        Checkout.paid = true
        val activity = start(productCode = 99)
        val failed = activity.getString(R.string.payment_error_label)
        // The wait is on the snackbar because the server's message appears there; by then the
        // status already shows the failure label.
        idleUntil { activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) != null }
        assertEquals(failed, activity.statusText())
        assertFalse(activity.isFinishing)
        val snackbarText = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        assertEquals("product not found", snackbarText.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.retryButton)!!.visibility)
    }
}
