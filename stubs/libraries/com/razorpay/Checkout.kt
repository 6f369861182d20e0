// Stand-in for Razorpay Checkout (billing: its library is not served here and the payment service
// can't be reached). It answers unpaid: open() reports a cancelled payment to the activity, as the
// real checkout does when the payer backs out. Only a test may set `paid`, and then open() reports a
// captured payment for the order it was given.
package com.razorpay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.util.UUID

class Checkout {

    private var keyId: String? = null

    fun setImage(resId: Int) {}

    fun setKeyID(keyId: String?) {
        this.keyId = keyId
    }

    /** Reports the outcome to the activity (a PaymentResultWithDataListener) on the main thread. */
    fun open(activity: Activity, options: JSONObject) {
        val listener = activity as PaymentResultWithDataListener
        val orderId = options.optString("order_id")
        Handler(Looper.getMainLooper()).post {
            if (paid) {
                val paymentId = "pay_" + UUID.randomUUID().toString().replace("-", "").take(14)
                val signature = UUID.randomUUID().toString().replace("-", "")
                listener.onPaymentSuccess(paymentId, PaymentData(paymentId, orderId, signature))
            } else {
                val error = JSONObject().put(
                    "error", JSONObject()
                        .put("code", "BAD_REQUEST_ERROR")
                        .put("description", "Payment processing cancelled by user")
                )
                listener.onPaymentError(PAYMENT_CANCELED, error.toString(), PaymentData(null, orderId, null))
            }
        }
    }

    companion object {
        const val PAYMENT_CANCELED = 0

        /** Unpaid unless a test sets it. */
        @JvmStatic
        var paid = false

        @JvmStatic
        fun preload(context: Context) {}
    }
}
