/*
 * Gson fills msg from JSON key msg_xp and completionMessage from completion_message_xp; both stay
 * null when the key is absent.
 */
package com.garsavex.parentapp.goals.model.liveclassmodel

import com.google.gson.annotations.SerializedName
import com.garsavex.parentapp.model.CompletionMessage

data class LiveClassTaskCompleteResponse(
    val success: Boolean,
    @SerializedName("msg_xp") val msg: String?,
    @SerializedName("completion_message_xp") val completionMessage: CompletionMessage?
)
