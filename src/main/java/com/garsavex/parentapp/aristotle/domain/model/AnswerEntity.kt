/*
 * Carries an answer's outcome: solution text and media, next question id, call-to-action text,
 * optional colors and results, and an xps count.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

/**
 * Every field has a default, so no-argument construction works; only isCorrect can change
 * afterwards.
 */
@Keep
data class AnswerEntity(
    val isFinish: Boolean = false,
    val title: String = "",
    val correctOptions: List<Int> = listOf<Int>(),
    val solutionText: String = "",
    val solutionMedia: String = "",
    val nextQuestionId:Int=0,
    val questionCTAOperation: String = "",
    val questionCTALabel: String = "",
    val colors: SolutionColorEntity? = null,
    val results: ResultEntity? = null,
    val xps: Int? = 0,
    val showXpPopup: Boolean =false,
    var isCorrect: Boolean = false,
)
