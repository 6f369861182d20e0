package com.garsavex.parentapp.goals.model.assessmentTaskModel

import com.google.gson.annotations.SerializedName as c_2

import com.garsavex.parentapp.model.CompletionMessage

data class AssessmentTaskDetailsResponse(
    val success:Boolean,
    val msg:String?,
    val data:List<AssessmentModel> = mutableListOf(),
    @c_2("completion_message_xp")
    val completionMessage: CompletionMessage?
)
