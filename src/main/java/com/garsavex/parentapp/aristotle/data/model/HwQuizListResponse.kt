/*
 * Wraps a nullable list of QuizListResponse items, so callers must null-check it.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class HwQuizListResponse(
    val homeworks: List<QuizListResponse>?,
)
