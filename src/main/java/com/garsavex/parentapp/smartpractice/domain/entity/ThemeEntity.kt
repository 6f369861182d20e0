/*
 * Immutable, Serializable set of primary, secondary and tertiary colour strings.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ThemeEntity(
    val primaryColor: String,
    val secondaryColor: String,
    val tertiaryColor: String
) : Serializable
