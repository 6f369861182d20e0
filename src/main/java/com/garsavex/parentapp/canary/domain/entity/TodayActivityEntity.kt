/*
 * Bundles a list of activity entries with Cookies, which can be null.
 */
package com.garsavex.parentapp.canary.domain.entity

import androidx.annotation.Keep

@Keep
data class TodayActivityEntity(
    val data : List<TodayActivityDataEntity>,
    val cookies : Cookies?
)
