/*
 * Wraps day plans with a required success flag; every other field may be null.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class DayPlanResponse(
    val success: Boolean,
    val msg: String?,
    val usmId: Int?,
    val data: List<DayPlanData>?,
    val noData: NoData?
)
