/*
 * Carries a unit's display fields, all nullable, so any may be absent.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep

@Keep
data class Units(
    val shellLabel: String?,
    val shellNumber: String?,
    val shellTitle: String?,
    val shellBgColor: String?,
    val shellBorderColor: String?,
    val usmId: Int?
)
