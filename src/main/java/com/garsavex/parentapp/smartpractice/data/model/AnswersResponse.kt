/*
 * Holds an answers block's title, colours and option answers; options defaults to empty.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep

@Keep
data class AnswersResponse(
    val bgColor: String?,
    val options: List<OptionAnswerResponse> = emptyList(),
    val title: String?,
    val titleColor: String?
)
