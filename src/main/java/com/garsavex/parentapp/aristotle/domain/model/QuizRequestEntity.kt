/*
 * Bundles the identifiers for one quiz question and its day plan; only usmId may be null.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class QuizRequestEntity(
    val saId: Int,
    val quizId: Int,
    val questionId: Int,
    val type: String,
    val dayPlanId: Int,
    val dayPlanContentId: Int,
    val homeworkIdentifier: String,
    val schoolSubjectId: Int,
    val usmId: Int?
)
