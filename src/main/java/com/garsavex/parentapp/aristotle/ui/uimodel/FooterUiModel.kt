/*
 * Holds a solution footer's title, text, media, next question id, optional colors and correct
 * options, exposed as a SolutionFooter.
 */
package com.garsavex.parentapp.aristotle.ui.uimodel

import androidx.annotation.Keep
import com.garsavex.parentapp.aristotle.domain.model.SolutionColorEntity
import xg.SolutionFooter

@Keep
data class FooterUiModel(
    val title: String,
    val solutionText: String,
    val solutionMedia: String,
    val nextQuestionId: Int,
    val colors: SolutionColorEntity?,
    val correctOptions: String
) : SolutionFooter
