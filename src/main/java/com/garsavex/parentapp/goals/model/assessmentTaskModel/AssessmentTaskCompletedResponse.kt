/*
 * Holds the reply after a task is marked done; Gson fills msg and completionMessage from JSON keys
 * that differ from their names.
 */
package com.garsavex.parentapp.goals.model.assessmentTaskModel

import com.google.gson.annotations.SerializedName

import com.garsavex.parentapp.model.CompletionMessage

data class AssessmentTaskCompletedResponse(
    val success:Boolean,
    @SerializedName("msg_xp")
    val msg:String?,
    @SerializedName("completion_message_xp")
    val completionMessage: CompletionMessage?,
   val status:String?
)
