/*
 * Groups nullable ids, flags and text; no property has a default, so callers must pass all eleven.
 */
package com.garsavex.parentapp.home.data.model

data class Payload (
    val liveClassId: Int?,
    val goalTitle: String?,
    val date: String?,
    val scoreUnit: String?,
    val taskPosition: String?,
    val isGoalTaskSlider: Boolean?,
    val isAutoPlay: Boolean?,
    val schoolSubjectId: Int?,
    val dayPlanContentId: Int?,
    val dayPlanId:Int?,
    val homeworkIdentifier: String?
)
