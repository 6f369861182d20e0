/*
 * One practice-test question with its options and results; every field is nullable, read-only and
 * has no default.
 */
package com.garsavex.parentapp.practicetest.data.model

import androidx.annotation.Keep

@Keep
data class PTQuestionDataModel(
    val id: Int?,
    val question: String?,
    val questionState: Int?,
    val questionImage: String?,
    val questionContent: String?,
    val isSingleChoice: Boolean?,
    val results: PTQuestionResultModel?,
    val options: List<PTOptionModel>?,
    val isFinish: Boolean?
)
