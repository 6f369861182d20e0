/*
 * Ties a subject id and name to a date string and optional sections.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class TodayListEntity(
    val subjectId: Int,
    val subjectName: String,
    val date: String,
    val sections: List<Section>?,
)
