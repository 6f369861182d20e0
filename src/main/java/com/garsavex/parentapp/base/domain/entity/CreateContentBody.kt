/*
 * Content type and activity type are required, while videoDuration may be null.
 */
package com.garsavex.parentapp.base.domain.entity

import androidx.annotation.Keep

@Keep
data class CreateContentBody(
    val contentType: String,
    val activityType: String,
    val videoDuration :Long?
)
