/*
 * Immutable record whose name and two integer fields may each be null.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep

@Keep
data class Actor(
    val name: String?,
    val said: Int?,
    val sid: Int?
)
