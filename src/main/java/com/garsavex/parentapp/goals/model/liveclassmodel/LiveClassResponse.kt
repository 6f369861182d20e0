/*
 * Maps a reply with a success flag, a message, a nullable LiveClassModel list and an optional
 * completion_message_xp block. Kotlin callers that omit data get an empty list.
 */
package com.garsavex.parentapp.goals.model.liveclassmodel

import com.google.gson.annotations.SerializedName

import com.garsavex.parentapp.model.CompletionMessage

data class LiveClassResponse(
    val success: Boolean,
    val msg: String,
    val data: ArrayList<LiveClassModel>? = arrayListOf(),
    @SerializedName("completion_message_xp")
    val completionMessage: CompletionMessage?
)
