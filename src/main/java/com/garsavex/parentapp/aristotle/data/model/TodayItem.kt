/*
 * Holds a subject's id, name, two color strings and its Tasks list, all nullable.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class TodayItem(
    val subjectId: Int?,
    val subjectName: String?,
    val subjectColor: String?,
    val bgColor: String?,
    val homeworks: List<Tasks>?
)
