/*
 * Holds optional placeholders and a layout type; @Keep protects it from shrinking.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import androidx.annotation.Keep

@Keep
data class DynamicLayoutEntity(
    val placeholders: Placeholders?,
    val layoutType: String?
)
