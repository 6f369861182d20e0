/*
 * Submission data whose four fields are all nullable and default to null when omitted.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep

@Keep
data class SPSubmitRequestEntity(
    val result: ResultModel? = null,
    val status: String? = null,
    val url: String? = null,
    val selectedOptionIds: List<Int>? = null
)
