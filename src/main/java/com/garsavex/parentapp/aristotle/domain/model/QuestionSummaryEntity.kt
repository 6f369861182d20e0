/*
 * Bundles one question's content, correctness, solution and both the student's and the correct
 * answer lists.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

/**
 * Only the two answer lists have defaults, which are empty when omitted.
 */
@Keep
data class QuestionSummaryEntity(
    val questionId : Int,
    val question: String,
    val questionImage: String,
    val isCorrect : Boolean,
    val sequence:String,
    val solutionText :String,
    val solutionImage:String,
    val studentAnswers: List<AnswerSummaryEntity> = emptyList(),
    val correctAnswers: List<AnswerSummaryEntity> = emptyList(),
    val displayOptions : String
)
