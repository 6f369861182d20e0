/*
 * Holds today items and a subject card; both default to null when omitted.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class Data(

    val today: List<TodayItem>? = null,
    val subjectCard: SubjectCard? = null
)
