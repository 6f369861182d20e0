package com.garsavex.parentapp.goals.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * task defaults to an empty list; imageUrl may be null.
 */
data class GoalDashboard(
    val points : Int,
    val total : Int,
    val completed : Int,
    val type : String,
    val title : String,
    @c_2(value = "background_image") val imageUrl : String?,
    var task : ArrayList<TaskDashboard> = arrayListOf(),
    var isGoalsSliderEnabled: Boolean
)
