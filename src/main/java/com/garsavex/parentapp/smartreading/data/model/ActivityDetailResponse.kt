/*
 * Wraps one activity's data with a success flag and an optional message; data itself is non-null.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

@Keep
data class ActivityDetailResponse(
    val success: Boolean,
    val msg: String?,
    val data: ActivityDataResponse
)
