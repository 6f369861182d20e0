/*
 * Carries a course id, content type, xps count and a videoDuration that may be null.
 */
package com.garsavex.parentapp.masterclass.domain.model

import androidx.annotation.Keep

@Keep
data class CreateContentBody(
    val courseId: String,
    val contentType: String,
    val xps: Int,
    val videoDuration: Long?
)
