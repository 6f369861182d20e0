/*
 * Wraps a non-nullable HwDataResponse with a success flag and an optional message.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class HwTypeResponse(
    val success: Boolean,
    val msg: String?,
    val data: HwDataResponse
)
