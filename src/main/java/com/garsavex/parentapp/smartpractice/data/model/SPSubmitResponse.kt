/*
 * Carries the outcome of a submitted answer: correct and student answers, per-option results, a
 * solution, and a popup flag with its title and xps count.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep

@Keep
data class SPSubmitResponse(
    val correctAnswers: AnswersResponse? = null,
    val isCorrect: Boolean? = null,
    val options: List<SubmittedOptionResponse>? = emptyList(),
    val solution: SolutionResponse? = null,
    val studentAnswers: AnswersResponse? = null,
    val showXpPopup: Boolean? = false,
    val xpPopupTitle: String? = "",
    val xps: Int? = 0

)
