/*
 * Describes one shell entry: its label, number, title, colors, usmId, lock flag and screen name.
 */
package com.garsavex.parentapp.workbooksolution.data.model

import androidx.annotation.Keep

/**
 * Only isLocked is non-null.
 */
@Keep
data class Units(
    val shellLabel: String?,
    val shellNumber: String?,
    val shellTitle: String?,
    val shellBgColor: String?,
    val shellBorderColor: String?,
    val usmId: Int?,
    val isLocked: Boolean,
    val screenName: String?,
)
