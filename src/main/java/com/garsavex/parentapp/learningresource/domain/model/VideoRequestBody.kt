/*
 * Request payload describing a watched video's content, activity and duration.
 */
package com.garsavex.parentapp.learningresource.domain.model

import androidx.annotation.Keep

@Keep
data class VideoRequestBody(
    val contentType: String?,
    val activityType: String?,
    val watchedDuration: Long
)
