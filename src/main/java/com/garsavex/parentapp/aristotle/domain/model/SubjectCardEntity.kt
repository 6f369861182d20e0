/*
 * Groups subject items under a title, with the background color kept as a String.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class SubjectCardEntity(
    val bgColor: String,
    val subjects: List<SubjectsItemEntity>,
    val title: String
)
