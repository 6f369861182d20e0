/*
 * Maps a JSON reply with a success flag, an optional message from msg_xp and an optional
 * completion message from completion_message_xp.
 */
package com.garsavex.parentapp.goals.model.homeworkTaskModel

import com.google.gson.annotations.SerializedName

import com.garsavex.parentapp.model.CompletionMessage

data class HomeworkTaskCompletedResponse(
    val success: Boolean,
    @SerializedName("msg_xp")
    val msg: String?,

    @SerializedName("completion_message_xp")
    val completionMessage: CompletionMessage?
)
