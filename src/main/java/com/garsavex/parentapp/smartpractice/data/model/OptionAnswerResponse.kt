/*
 * An answer option's id with its image, image HTML and text, all nullable.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep

@Keep
data class OptionAnswerResponse(
    val optionId: Int?,
    val optionImage: String?,
    val optionImageHtml: String?,
    val optionText: String?
)
