package com.garsavex.parentapp.goals.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * goals is read-only, while isDateSelected and isFreeDay stay mutable.
 */
data class GoalDashboardInfoModel(
    val date: String,
    val pending: Boolean,
    @c_2("goals")
    val goals: List<GoalDashboard>,
    var isDateSelected: Boolean,
    @c_2("isfreeday")
    var isFreeDay: Boolean,
)
