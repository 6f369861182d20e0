/*
 * One page of payment summaries, with paging info, a status, an optional message and the last id.
 */
package com.garsavex.parentapp.payments.model

import com.google.gson.annotations.SerializedName

import com.garsavex.parentapp.model.payments.PaymentSummery

data class PaymentSummeryResponseModel(
    val pages: Pages,
    val success: Boolean,
    val data: List<PaymentSummery>,
    val msg: String?,
    @SerializedName("last_id") val lastId: Int
)
