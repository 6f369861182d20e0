/*
 * Immutable practice test summary whose properties all have defaults, so callers may pass any
 * subset by name.
 */
package com.garsavex.parentapp.practicetest.domain.entity

import androidx.annotation.Keep

/**
 * quizProgress defaults to null, so readers must handle a missing progress entity.
 */
@Keep
data class PTEntity(
    val sequence: Int = 0,
    val topic: String = "",
    val duration: Int = 0,
    val questionAttempted: Int = 0,
    val questionCount: Int = 0,
    val quizId: Int = 0,
    val state: String = "",
    val title: String = "",
    val dayName: String = "",
    val xpCount: Int = 0,
    val quizProgress: PTQuizProgressEntity? = null
)
