package com.garsavex.parentapp.model.payments

import com.google.gson.annotations.SerializedName as c_2
import java.util.Date

/**
 * fName, transactionDate and expiryDate are non-null, while mName, lName and invoice may be null.
 */
data class PaymentSummery(
    val id: Int,
    @c_2("order_id") val orderId: Int,
    @c_2("student_first_name") val fName: String,
    @c_2("student_middle_name") val mName: String?,
    @c_2("student_last_name") val lName: String?,
    val amount:Float,
    @c_2("payment_status") val status:String,
    val invoice:String?,
    @c_2("transaction_date") val transactionDate:Date,
    val expiryDate:Date
)
