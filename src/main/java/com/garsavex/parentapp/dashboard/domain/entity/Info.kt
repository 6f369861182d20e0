/*
 * Holds an optional image, type, animation flag and title, kept from code shrinking.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import androidx.annotation.Keep

@Keep
data class Info(
    val image: String?,
    val type: String?,
    val isAnimated: Boolean?,
    val title: String?
)
