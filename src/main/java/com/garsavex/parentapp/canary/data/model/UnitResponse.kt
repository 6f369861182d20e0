/*
 * Wraps a nullable list of units in a success flag and an optional message.
 */
package com.garsavex.parentapp.canary.data.model

import androidx.annotation.Keep

@Keep
data class UnitResponse (
    val success: Boolean,
    val msg: String?,
    val data: List<UnitDataResponse>?
)
