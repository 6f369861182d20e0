/*
 * Pairs an answer id with its answer text and image string.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class AnswerSummaryEntity(
    val id: Int,
    val answer: String,
    val answerImage: String
)
