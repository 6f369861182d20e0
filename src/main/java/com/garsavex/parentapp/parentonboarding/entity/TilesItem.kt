/*
 * Holds one tile, and only deeplink and bgColor are var, so they may change after construction.
 */
package com.garsavex.parentapp.parentonboarding.entity

import androidx.annotation.Keep

@Keep
data class TilesItem(
    val cta:String,
    val clickEventName : String,
    val iconUrl:String,
    val title:String,
    var deeplink:String,
    var bgColor:String)
