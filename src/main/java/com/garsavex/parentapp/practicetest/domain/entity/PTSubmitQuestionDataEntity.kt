/*
 * Holds the data part of a submitted question's result; only colors may be null, and every other
 * field must be supplied.
 */
package com.garsavex.parentapp.practicetest.domain.entity

import androidx.annotation.Keep

@Keep
data class PTSubmitQuestionDataEntity(
    val colors: PTSubmitQuestionColorsEntity?,
    val isFinish: Boolean,
    val title: String,
    val correctOptions: List<Int>,
    val nextQuestionId: Int,
    val solutionText: String,
    val solutionMedia: String
)
