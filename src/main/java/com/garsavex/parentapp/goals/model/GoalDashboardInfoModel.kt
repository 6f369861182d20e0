/*
 * Groups the goals shown for one date string; Gson fills goals from the "goals" key and isFreeDay
 * from "isfreeday".
 */
package com.garsavex.parentapp.goals.model

import com.google.gson.annotations.SerializedName

data class GoalDashboardInfoModel(
    val date: String,
    val pending: Boolean,
    @SerializedName("goals")
    val goals: List<GoalDashboard>,
    var isDateSelected: Boolean,
    @SerializedName("isfreeday")
    var isFreeDay: Boolean,
)
