/*
 * Combines a list of TodayEntity items with one required SubjectCardEntity.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class DataEntity(
    val todayEntity: List<TodayEntity>,
    val subjectCardEntity: SubjectCardEntity
)
