/*
 * Gathers a quiz summary with its results, questions, call to action and subject card.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

/**
 * Only quizId, results and questions have defaults, and only results may be null.
 */
@Keep
data class SummaryEntity(
    val quizId:Int = 0,
    val results: ResultEntity? = null,
    val questions:List<QuestionSummaryEntity> = listOf(),
    val goalDate: String,
    val isTodayHomework:Boolean,
    val cta: String,
    val ctaAction: String,
    val subjectCardEntity: SubjectCardEntity,
    val isPlayMaster:Boolean,
    val completionMessage: String,
)
