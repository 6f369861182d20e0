/*
 * Mutable holder of popup text, a nullable XP count and a popup flag.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep

@Keep
data class ActivityCompleteEntity(
    var popUpText:String,
    var xps:Int?,
    var showXpPopup:Boolean
)
