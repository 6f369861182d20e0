/*
 * Immutable record of one answer option: its id, image, image HTML and text.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep

@Keep
data class OptionAnswerEntity(
    val optionId: Int,
    val optionImage: String,
    val optionImageHtml: String,
    val optionText: String,
)
