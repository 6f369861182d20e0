/*
 * Holds one goal's dashboard summary as parsed by Gson, with its tasks and an image URL read from
 * the "background_image" key.
 */
package com.garsavex.parentapp.goals.model

import com.google.gson.annotations.SerializedName

data class GoalDashboard(
    val points : Int,
    val total : Int,
    val completed : Int,
    val type : String,
    val title : String,
    @SerializedName(value = "background_image") val imageUrl : String?,
    var task : ArrayList<TaskDashboard> = arrayListOf(),
    var isGoalsSliderEnabled: Boolean
)
