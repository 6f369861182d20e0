/*
 * Immutable unit record whose number and colors are held as strings.
 */
package com.garsavex.parentapp.smartpractice.domain.model

import androidx.annotation.Keep

@Keep
data class UnitsEntity(
    val shellLabel: String, val shellNumber: String, val shellTitle: String, val shellBgColor: String, val shellBorderColor: String, val usmId: Int
)
