/*
 * Holds one question's result: its text or image, whether it was answered correctly, its solution,
 * and the student's and correct answers.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

/**
 * Both answer lists are empty when left out of a constructor call, but callers may still pass
 * null.
 */
@Keep
data class QuestionSummaryModel(
    val questionId: Int,
    val question: String?,
    val questionImage: String?,
    val isCorrect: Boolean,
    val sequence: String?,
    val solutionText: String?,
    val solutionImage: String?,
    val studentAnswers: List<AnswerSummaryModel> ?= emptyList(),
    val correctAnswers: List<AnswerSummaryModel> ?= emptyList(),
    val displayOptions: String?,
)
