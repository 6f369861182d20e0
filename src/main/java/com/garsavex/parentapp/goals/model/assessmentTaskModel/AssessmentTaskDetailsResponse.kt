/*
 * Holds task details as a list of AssessmentModel entries, with a success flag, an optional
 * message and a completion message read from completion_message_xp.
 */
package com.garsavex.parentapp.goals.model.assessmentTaskModel

import com.google.gson.annotations.SerializedName

import com.garsavex.parentapp.model.CompletionMessage

data class AssessmentTaskDetailsResponse(
    val success:Boolean,
    val msg:String?,
    val data:List<AssessmentModel> = mutableListOf(),
    @SerializedName("completion_message_xp")
    val completionMessage: CompletionMessage?
)
