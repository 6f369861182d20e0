/*
 * Optional title and bgColor with an optional SubjectsItem list; every field defaults to null, so
 * a no-argument instance is allowed.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class SubjectCard(
    val bgColor: String? = null,
    val subjects: List<SubjectsItem>? = null,
    val title: String? = null
)
