/*
 * Carries the fields of one question submission as mutable properties, so a caller can change
 * values after construction.
 */
package com.garsavex.parentapp.practicetest.domain.entity

import androidx.annotation.Keep

@Keep
data class PTSubmitQuestionRequestDataEntity(
    var isMediaDone: Boolean,
    var optionIds: List<String>,
    var questionContent: String,
    var questionId: Int,
    var quizId: Int,
    var saId: Int,
    var subjectId: Int,
    var unitId: Int
)
