/*
 * Question with a required id, single-choice flag, state and sequence; its text, image, CTA label
 * and operation, display options and results may be null.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

/**
 * Only options has a default, an empty list, so callers may leave it out.
 */
@Keep
data class QuestionResponseModel(
    val id: Int,
    val question: String?,
    val isSingleChoice: Boolean,
    val questionImage: String?,
    val questionState: Int,
    val questionCTAOperation: String?,
    val questionCTALabel: String?,
    val options: List<OptionResponseModel> = emptyList(),
    val displayOptions : String?,
    val results: ResultResponseModel?,
    val sequence:Int
)
