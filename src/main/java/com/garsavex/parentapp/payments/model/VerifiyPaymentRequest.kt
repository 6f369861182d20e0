/*
 * Payment outcome to verify: status, payment id, signature, order id, wallet and raw JSON.
 */
package com.garsavex.parentapp.payments.model

import org.json.JSONObject

data class VerifiyPaymentRequest(
    val paymentSuccess: Boolean,
    val razorpayPaymentId: String,
    val razorpaySignature: String,
    val orderId: String,
    val externalWallet: String,
    val data: JSONObject
)
