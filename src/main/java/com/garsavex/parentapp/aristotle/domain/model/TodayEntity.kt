/*
 * Groups one subject's homework list with its name and two color strings.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class TodayEntity(
    val subjectId: Int,
    val subjectName: String,
    val subjectColor: String,
    val bgColor: String,
    val homeworks: List<TasksEntity>,
)
