/*
 * A unit whose expanded flag and day plans can change later; it starts collapsed with an empty
 * list.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class UnitsEntity(
    val title: String,
    val usmId: Int,
    var isExpanded:Boolean=false,
    var dayPlanList:List<DayPlanDataEntity>?= arrayListOf()
)
