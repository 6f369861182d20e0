/*
 * Carries a task id, a student admission id and a date as text.
 */
package com.garsavex.parentapp.goals.model.assessmentTaskModel

data class AssessmentTaskCompletedRequest(
    val id:Long,
    val studentAdmissionId:Int,
    val date:String
)
