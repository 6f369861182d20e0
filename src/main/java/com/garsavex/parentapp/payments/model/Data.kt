/*
 * Payment details: amount, key, order id, description, merchant name and currency.
 */
package com.garsavex.parentapp.payments.model

data class Data(
    val amount: Float,
    val apiKey: String,
    val orderId: String,
    val description: String,
    val merchantName: String,
    val currency: String
)
