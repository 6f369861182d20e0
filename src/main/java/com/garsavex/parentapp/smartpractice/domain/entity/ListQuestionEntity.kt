/*
 * Immutable value holder for one question's list entry, carrying its id, sequence, status and
 * color strings.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep

@Keep
data class ListQuestionEntity(
    val bgColor: String,
    val questionId: Int,
    val sequence: Int,
    val status: String,
    val textColor: String,
    val bgColorStart: String,
    val bgColorEnd: String,
)
