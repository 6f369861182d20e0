/*
 * Carries a course id, content type, watched duration and a completion flag.
 */
package com.garsavex.parentapp.masterclass.domain.model

import androidx.annotation.Keep

@Keep
data class UpdateContentBody(
    val courseId: String,
    val contentType: String,
    val watchedDuration: Long,
    val isCompleted: Boolean
)
