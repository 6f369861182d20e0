/*
 * Describes one practice question with its content, solution, theme, navigation entries and
 * completion flags.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep

/**
 * Flags default to false and navigation to an empty list, while URL and instruction strings
 * default to empty rather than null.
 */
@Keep
data class SPQuestionResponse(
    val isCompleted: Boolean = false,
    val isDoubtAsked: Boolean = false,
    val isSingleChoice: Boolean = false,
    val irBaseUrl: String? = "",
    val question: QuestionResponse? = null,
    val questionId: Int? = 0,
    val questionNav: List<QuestionNavResponse> = emptyList(),
    val questionSubType: String? = null,
    val questionType: String? = null,
    val scenario: Scenario? = null,
    val sequence: Int? = 0,
    val solution: SolutionResponse? = null,
    val theme: ThemeResponse? = null,
    val isLastQuestion: Boolean = false,
    val questionUrl: String? = "",
    val instructionText: String? = ""
)
