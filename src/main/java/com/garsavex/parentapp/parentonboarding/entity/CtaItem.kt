/*
 * Pairs an identifier with a display label; data-class equality compares both fields.
 */
package com.garsavex.parentapp.parentonboarding.entity

import androidx.annotation.Keep

@Keep
data class CtaItem(
    val identifier: String,
    val label: String
)
