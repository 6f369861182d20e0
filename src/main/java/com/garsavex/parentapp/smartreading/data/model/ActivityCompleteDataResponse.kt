/*
 * Carries popup text, an XP amount and a flag for showing the popup.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

@Keep
data class ActivityCompleteDataResponse(
    var popUpText: String,
    var xps: Int,
    var showXpPopup: Boolean
)
