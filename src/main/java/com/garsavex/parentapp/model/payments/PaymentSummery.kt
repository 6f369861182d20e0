/*
 * Holds one payment record decoded by Gson, where SerializedName maps snake_case JSON keys such as
 * order_id onto shorter property names while unannotated fields such as expiryDate keep their own.
 */
package com.garsavex.parentapp.model.payments

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PaymentSummery(
    val id: Int,
    @SerializedName("order_id") val orderId: Int,
    @SerializedName("student_first_name") val fName: String,
    @SerializedName("student_middle_name") val mName: String?,
    @SerializedName("student_last_name") val lName: String?,
    val amount:Float,
    @SerializedName("payment_status") val status:String,
    val invoice:String?,
    @SerializedName("transaction_date") val transactionDate:Date,
    val expiryDate:Date
)
