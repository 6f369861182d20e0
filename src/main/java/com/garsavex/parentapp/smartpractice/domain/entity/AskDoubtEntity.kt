/*
 * Pairs a success flag with a message string; neither may be null.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep

@Keep
data class AskDoubtEntity(
    val success: Boolean,
    val msg: String
)
