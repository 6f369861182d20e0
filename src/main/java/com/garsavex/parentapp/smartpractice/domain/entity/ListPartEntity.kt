/*
 * Summarizes a part's progress, questions (empty by default), xps and tooltip.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep

@Keep
data class ListPartEntity(
    val attemptedQuestions: Int,
    val partId: Int,
    val partName: String,
    val questions: List<ListQuestionEntity> = listOf(),
    val totalQuestions: Int,
    val xps: Int,
    val xpsToolTipText: String,
    val isPartArticulate: Boolean
)
