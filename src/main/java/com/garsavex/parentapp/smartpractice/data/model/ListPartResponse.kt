/*
 * Describes one part of a question list with progress counts, XP values and its questions; every
 * field except questions is nullable.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep

@Keep
data class ListPartResponse(
    val attemptedQuestions: Int?,
    val partId: Int?,
    val partName: String?,
    val questions: List<ListQuestionResponse> = emptyList(),
    val totalQuestions: Int?,
    val xps: Int?,
    val xpsToolTipText : String?,
    val isPartArticulate : Boolean?,
)
