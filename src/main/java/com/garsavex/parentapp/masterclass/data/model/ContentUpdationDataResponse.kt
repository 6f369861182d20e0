/*
 * Holds an XP count, popup text and a nullable flag for showing that popup.
 */
package com.garsavex.parentapp.masterclass.data.model

import androidx.annotation.Keep

@Keep
data class ContentUpdationDataResponse(
    val xps: Int?,
    val xpPopupText: String?,
    val showXpPopup: Boolean?
)
