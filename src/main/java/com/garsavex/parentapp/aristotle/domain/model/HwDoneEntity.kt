/*
 * Mutable data holder of six values: success flag, message, integer count, two booleans and a date
 * string.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class HwDoneEntity(
    var success: Boolean,
    var msg: String,
    var xps: Int,
    var showXpPopup: Boolean,
    var goalDate: String,
    var isTodayHomework: Boolean
)
