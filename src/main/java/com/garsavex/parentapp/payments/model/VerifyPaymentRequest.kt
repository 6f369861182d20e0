package com.garsavex.parentapp.payments.model

import org.json.JSONObject

/**
 * Represents a payment verification request
 */

data class VerifyPaymentRequest(
    val paymentSuccess: Boolean?,
    val razorpayPaymentId: String?,
    val razorpaySignature:String?,
    val orderId: String?,
    val externalWallet: String?,
    val paymentGateway: Int?,
    val schoolId: Int?,
    val data: JSONObject

)
