/*
 * Associates a usmId with its list of DayPlanDataEntity entries.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class DayPlanEntity(
    val usmId: Int,
    val data: List<DayPlanDataEntity>
)
