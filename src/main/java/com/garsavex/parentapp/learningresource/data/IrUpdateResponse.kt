/*
 * Carries an optional XP count, popup text and whether to show that popup.
 */
package com.garsavex.parentapp.learningresource.data

import androidx.annotation.Keep

@Keep
data class IrUpdateResponse(
    val xps: Int?,
    val xpPopupText: String?,
    val showXpPopup: Boolean?,
)
