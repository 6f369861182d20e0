/*
 * Holds an optional XP count, popup text and popup flag.
 */
package com.garsavex.parentapp.canary.data.model

import androidx.annotation.Keep

@Keep
data class IrUpdateResponse(
    val xps: Int?,
    val xpPopupText:String?,
    val showXpPopup:Boolean?

)
