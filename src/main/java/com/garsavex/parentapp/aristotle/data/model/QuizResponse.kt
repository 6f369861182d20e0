/*
 * Holds a quiz id, question id and metadata, each nullable.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class QuizResponse(
    val quizId: Int?,
    val metaData: MetaDataResponse?,
    val questionId: Int?
)
