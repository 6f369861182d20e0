/*
 * One question's list entry with its id, sequence, status and colours; every field is nullable.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep

@Keep
data class ListQuestionResponse(
    val bgColor: String?,
    val questionId: Int?,
    val sequence: Int?,
    val status: String?,
    val textColor: String?,
    val bgColorStart: String?,
    val bgColorEnd: String?
)
