/*
 * Pairs a quiz and question ID with their required HwQuizMetaData.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class HwQuizResponse(
    var quizId: Int,
    var questionId: Int,
    var metadata:HwQuizMetaData,
)
