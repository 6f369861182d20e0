/*
 * Carries an XP amount, popup text and whether that popup should show.
 */
package com.garsavex.parentapp.masterclass.domain.entity

import androidx.annotation.Keep

@Keep
data class ContentUpdationData(
    val xps: Int,
    val xpPopupText: String,
    val showXpPopup: Boolean,
)
