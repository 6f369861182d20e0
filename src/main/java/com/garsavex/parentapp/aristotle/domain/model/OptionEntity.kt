/*
 * Describes one answer option by id, with answer text and answer image.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class OptionEntity(
    val id: Int,
    val answer: String,
    val answerImage: String
)
