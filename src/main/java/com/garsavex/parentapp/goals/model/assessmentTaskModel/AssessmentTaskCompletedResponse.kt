package com.garsavex.parentapp.goals.model.assessmentTaskModel

import com.google.gson.annotations.SerializedName as c_2

import com.garsavex.parentapp.model.CompletionMessage

/**
 * Every field except success may be null, so callers must check them.
 */
data class AssessmentTaskCompletedResponse(
    val success:Boolean,
    @c_2("msg_xp")
    val msg:String?,
    @c_2("completion_message_xp")
    val completionMessage: CompletionMessage?,
   val status:String?
)
