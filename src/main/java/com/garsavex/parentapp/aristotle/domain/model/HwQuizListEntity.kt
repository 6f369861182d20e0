/*
 * Wraps a single read-only list of QuizListEntity items under homeworks.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class HwQuizListEntity(
    val homeworks: List<QuizListEntity>,
)
