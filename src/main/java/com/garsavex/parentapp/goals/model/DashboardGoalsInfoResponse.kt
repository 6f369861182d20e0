/*
 * Models a goals dashboard reply: a success flag, a message, a completion message read from the
 * JSON key completion_message_xp, and a list of goal entries.
 */
package com.garsavex.parentapp.goals.model

import com.google.gson.annotations.SerializedName
import com.garsavex.parentapp.model.CompletionMessage

data class DashboardGoalsInfoResponse(
    val success: Boolean,
    val msg: String?,
    @SerializedName("completion_message_xp")
    val completionMessage: CompletionMessage?,
    val data: List<GoalDashboardInfoModel>
)
