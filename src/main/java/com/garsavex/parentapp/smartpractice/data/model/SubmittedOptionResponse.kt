/*
 * Gives one option's id and colors, plus an isCorrect flag that cannot be null.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep

@Keep
data class SubmittedOptionResponse(
    val bgColor: String?,
    val id: Int?,
    val secondaryColor: String?,
    val textColor: String?,
    val isCorrect: Boolean
)
