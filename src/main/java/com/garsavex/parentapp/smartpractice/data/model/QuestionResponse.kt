/*
 * A question's option details, which may be null, and its parts, which default to an empty list.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep

@Keep
data class QuestionResponse(
    val optionDetails: OptionDetailsResponse?,
    val parts: List<PartResponse> = emptyList()
)
