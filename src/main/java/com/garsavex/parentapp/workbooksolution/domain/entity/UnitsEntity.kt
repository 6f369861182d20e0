/*
 * Describes one unit entry with its labels, colors, lock flag, screenName and usmId.
 */
package com.garsavex.parentapp.workbooksolution.domain.entity

import androidx.annotation.Keep

/**
 * Only selectedItemPosition is mutable; it defaults to 0.
 */
@Keep
data class UnitsEntity (
    val shellLabel : String,
    val shellNumber : String,
    val shellTitle : String,
    val shellBgColor : String,
    val shellBorderColor :String,
    val usmId : Int,
    val isLocked :Boolean,
    val screenName : String,
    var selectedItemPosition :Int =0

)
