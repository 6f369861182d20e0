/*
 * Immutable record of a submitted option with its id, a correctness flag and three colour strings.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep

@Keep
data class SubmittedOptionEntity(
    val bgColor: String,
    val id: Int,
    val secondaryColor: String,
    val textColor: String,
    val isCorrect: Boolean,
)
