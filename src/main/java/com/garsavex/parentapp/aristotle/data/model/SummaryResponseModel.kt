/*
 * Quiz summary with a required quizId, an optional ResultResponseModel and QuestionSummaryModel
 * list, and optional goal, homework, call-to-action, SubjectCard, play-master and completion
 * fields.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

/**
 * Only questions has a default value, emptyList(), so it can be left out when constructing and is
 * never null.
 */
@Keep
data class SummaryResponseModel(
    val quizId: Int,
    val results: ResultResponseModel?,
    val questions: List<QuestionSummaryModel> = emptyList(),
    val goalDate: String?,
    val isTodayHomework: Boolean?,
    val cta: String?,
    val ctaAction: String?,
    val subjectCard: SubjectCard?,
    val isPlayMaster: Boolean?,
    val completionMessage: String?,
)
