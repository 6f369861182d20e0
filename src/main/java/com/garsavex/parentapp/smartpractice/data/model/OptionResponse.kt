/*
 * One option's id, image, text and sequence, each of which may be null.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep

@Keep
data class OptionResponse(
    val optionId: Int?,
    val optionImage: String?,
    val optionText: String?,
    val sequence: Int?
)
