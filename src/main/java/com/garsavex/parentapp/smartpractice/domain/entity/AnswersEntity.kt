/*
 * Styled answer block: title and colors as strings, options defaulting to empty.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep

@Keep
data class AnswersEntity(
    val bgColor: String,
    val options: List<OptionAnswerEntity> = listOf(),
    val title: String,
    val titleColor: String
)
