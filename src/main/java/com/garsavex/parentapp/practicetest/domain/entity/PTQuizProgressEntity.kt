/*
 * Immutable quiz progress snapshot: totalQuestions and the three timestamps are strings, while
 * correct and wrong are integer counts.
 */
package com.garsavex.parentapp.practicetest.domain.entity

import androidx.annotation.Keep

@Keep
data class PTQuizProgressEntity(
    val id: Int,
    val publishedAt: String,
    val completeBy: String,
    val totalQuestions: String,
    val correct: Int,
    val wrong: Int,
    val startedAt: String,
    val completedAt: String
)
