/*
 * Models a question with text, image, options, optional results and call-to-action fields.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

/**
 * Each property has a default, so QuestionEntity() yields zeros, empty strings, no options and
 * null results.
 */
@Keep
data class QuestionEntity(
    val id: Int = 0,
    val question: String = "",
    val isSingleChoice: Boolean = false,
    val questionImage: String = "",
    val questionState: Int = 0,
    val questionCTAOperation: String = "",
    val questionCTALabel: String = "",
    val options: List<OptionEntity> = listOf(),
    val results: ResultEntity? = null,
    val displayOptions: String = "",
    val sequence: Int = 0
)
