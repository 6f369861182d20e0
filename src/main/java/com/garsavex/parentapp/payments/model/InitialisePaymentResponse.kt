/*
 * Reply to a payment start: a success flag, two messages and the payment Data.
 */
package com.garsavex.parentapp.payments.model

data class InitialisePaymentResponse(
    val success: Boolean,
    val msg: String,
    val helpmsg: String,
    val data: Data
)
