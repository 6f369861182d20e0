/*
 * Holds three nullable color strings: primary, secondary and tertiary.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep

@Keep
data class ThemeResponse(
    val primaryColor: String?,
    val secondaryColor: String?,
    val tertiaryColor: String?
)
