// Stand-in for Razorpay's result listener (see Checkout.kt).
package com.razorpay

interface PaymentResultWithDataListener {
    fun onPaymentSuccess(razorpayPaymentId: String, paymentData: PaymentData)

    fun onPaymentError(code: Int, response: String?, paymentData: PaymentData?)
}
