/*
 * Gson-mapped quiz task details reply: a success flag, a list of quizzes, and a message and
 * completion message read from "msg_xp" and "completion_message_xp".
 */
package com.garsavex.parentapp.goals.model.quizTaskModel

import com.google.gson.annotations.SerializedName as JsonKey

import com.garsavex.parentapp.model.CompletionMessage

data class QuizTaskDetailsResponse(
    val success: Boolean?,
    @JsonKey("msg_xp") val msg: String?,
    val data: List<QuizModel?> = arrayListOf(),
    @JsonKey("completion_message_xp") val completionMessage: CompletionMessage?
)
