/*
 * One answer option with a required integer id and optional answer text and image.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class OptionResponseModel(
    val id: Int,
   val answer: String?,
    val answerImage: String?
)
