package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

/**
 * One answer in a quiz summary, as the server sends it (the data side of AnswerSummaryEntity).
 */
@Keep
data class AnswerSummaryModel(
    val id: Int,
    val answer: String?,
    val answerImage: String?
)
