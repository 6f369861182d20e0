/*
 * Pairs a title with a color held as an Int value.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class AnswerSummaryTitleEntity(
    val title: String,
    val color: Int
)
