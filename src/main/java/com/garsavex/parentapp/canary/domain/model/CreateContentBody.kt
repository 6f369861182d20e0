/*
 * Payload for creating content, with an optional video duration, kept by @Keep.
 */
package com.garsavex.parentapp.canary.domain.model

import androidx.annotation.Keep

@Keep
data class CreateContentBody (
    val contentType: String,
    val activityType: String,
    val videoDuration: Long?
)
