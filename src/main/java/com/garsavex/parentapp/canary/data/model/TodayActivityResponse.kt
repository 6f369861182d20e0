/*
 * Wraps the day's activity payload in a success flag and an optional message.
 */
package com.garsavex.parentapp.canary.data.model

import androidx.annotation.Keep

@Keep
data class TodayActivityResponse (
    val success: Boolean,
    val msg: String?,
    val data: TodayDataResponse?
)
