/*
 * Wraps a success flag with an optional message and an optional DataResponse payload.
 */
package com.garsavex.parentapp.home.data.model

import androidx.annotation.Keep

@Keep
data class FeedResponse(
    val success: Boolean,
    val msg: String?,
    val data: DataResponse?
)
