/*
 * Ties a quiz id to a question id and metadata that may be null.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class QuizEntity(
    val quizId: Int,
    val metaData: MetaDataEntity?,
    val questionId: Int
)
