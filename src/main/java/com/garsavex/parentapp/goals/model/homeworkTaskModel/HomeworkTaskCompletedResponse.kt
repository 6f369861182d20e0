package com.garsavex.parentapp.goals.model.homeworkTaskModel

import com.google.gson.annotations.SerializedName as c_2

import com.garsavex.parentapp.model.CompletionMessage

/**
 * msg and completionMessage are nullable, so callers must handle either being absent.
 */
data class HomeworkTaskCompletedResponse(
    val success: Boolean,
    @c_2("msg_xp")
    val msg: String?,

    @c_2("completion_message_xp")
    val completionMessage: CompletionMessage?
)
