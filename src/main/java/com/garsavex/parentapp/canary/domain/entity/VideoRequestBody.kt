/*
 * Payload reporting a watched video's context and how long it was watched, kept whole by @Keep
 * during code shrinking.
 */
package com.garsavex.parentapp.canary.domain.entity

import androidx.annotation.Keep

@Keep
data class VideoRequestBody (
    val contentType: String?,
    val activityType: String?,
    val subjectName: String?,
    val shellName: String?,
    val shellNumber: Int,
    val watchedDuration: Long
)
