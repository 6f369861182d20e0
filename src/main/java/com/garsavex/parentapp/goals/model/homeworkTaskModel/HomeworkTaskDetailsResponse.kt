/*
 * Maps a JSON reply with a success flag, an optional message, a HomeworkModel payload under data
 * and an optional completion_message_xp block.
 */
package com.garsavex.parentapp.goals.model.homeworkTaskModel

import com.google.gson.annotations.SerializedName

import com.garsavex.parentapp.model.CompletionMessage

data class HomeworkTaskDetailsResponse(
    val success: Boolean,
    val msg: String?,
    val data: HomeworkModel,
    @SerializedName("completion_message_xp")
    val completionMessage: CompletionMessage?
)
