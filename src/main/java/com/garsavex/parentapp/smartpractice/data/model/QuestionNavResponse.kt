/*
 * One question's navigation entry, where isCurrent is the only field that cannot be null.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep

@Keep
data class QuestionNavResponse(
    val bgColor: String?,
    val isCurrent: Boolean,
    val questionId: Int?,
    val sequence: Int?,
    val textColor: String?
)
