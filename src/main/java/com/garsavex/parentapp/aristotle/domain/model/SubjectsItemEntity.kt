/*
 * Describes one subject on a card, with pending and xps held as Strings.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class SubjectsItemEntity(
    val pending: String,
    val icon: String,
    val xps: String,
    val section: SectionEntity,
    val subjectId: Int,
    val subjectName: String
)
