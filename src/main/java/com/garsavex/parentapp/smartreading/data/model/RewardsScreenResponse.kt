/*
 * Wraps a success flag, an optional message and a required RewardsDataResponse payload.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

@Keep
data class RewardsScreenResponse(
    val success: Boolean,
    val msg: String?,
    val data: RewardsDataResponse
)
