/*
 * Pairs a success flag and optional message with a nullable list of Subjects.
 */
package com.garsavex.parentapp.learningresource.data

import androidx.annotation.Keep

@Keep
data class SubjectListResponse(
    val success: Boolean,
    val msg: String?,
    val data: List<Subjects>?
)
