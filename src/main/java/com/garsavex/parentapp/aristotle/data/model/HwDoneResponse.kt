/*
 * Response holder with a success flag, an optional message, XP count and goal date.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class HwDoneResponse(
    var success: Boolean,
    var msg: String?,
    var xps: Int?,
    var showXpPopup: Boolean,
    var goalDate: String?,
    var isTodayHomework: Boolean?,
)
