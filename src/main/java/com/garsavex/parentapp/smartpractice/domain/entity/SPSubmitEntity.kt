/*
 * Carries the result of a submission: correctness, correct and student answers, solution,
 * submitted options (empty by default) and XP popup details.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep

@Keep
data class SPSubmitEntity(
    val correctAnswers: AnswersEntity?,
    val isCorrect: Boolean?,
    val options: List<SubmittedOptionEntity> = emptyList(),
    val solution: SolutionEntity?,
    val studentAnswers: AnswersEntity?,
    val showXpPopup: Boolean,
    val xpPopupTitle: String,
    val xps: Int
)
