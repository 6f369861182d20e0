/*
 * Holds a titled group of answers, with display options, an Int color and the answers, which
 * default to empty.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class StudentCorrectAnswerModel(
    val title:String, val displayOptions:String, val color: Int,
    val answersList:List<AnswerSummaryEntity> = listOf()
)
