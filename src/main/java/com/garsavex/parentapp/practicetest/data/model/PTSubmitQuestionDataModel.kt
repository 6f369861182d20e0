/*
 * Carries one answer-submission result: correct option list, finish flag, next question id, and
 * solution text and media, all nullable.
 */
package com.garsavex.parentapp.practicetest.data.model

import androidx.annotation.Keep

@Keep
data class PTSubmitQuestionDataModel (

    val colors: PTSubmitQuestionColorsModel?,
    val isFinish: Boolean?,
    val title: String?,
    val correctOptions: List<Int>?,
    val nextQuestionId: Int?,
    val solutionText: String?,
    val solutionMedia: String?
)
