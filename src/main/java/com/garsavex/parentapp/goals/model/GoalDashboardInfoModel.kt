package com.garsavex.parentapp.goals.model

import be.c_2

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
