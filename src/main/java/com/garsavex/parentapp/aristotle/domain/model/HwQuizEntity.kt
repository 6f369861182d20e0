/*
 * Pairs a quiz id and question id with nested metadata.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class HwQuizEntity(
    var quizId: Int,
    var questionId: Int,
    var metadata: HwQuizMetaDataEntity,
)
