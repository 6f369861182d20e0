/*
 * Groups a task id, student admission id and date string together.
 */
package com.garsavex.parentapp.goals.model.homeworkTaskModel

data class HomeworkTaskCompletedRequest(
    val id: Int,
    val studentAdmissionId: Int,
    val date: String
)
