/*
 * Groups a day's activity list with its Cookies; either one may be null.
 */
package com.garsavex.parentapp.canary.data.model

import androidx.annotation.Keep

@Keep
data class TodayDataResponse (
    val activities: List<TodayActivityDataResponse>?,
    val cookies: Cookies?,
)
