/*
 * Describes one homework item, including its subject, resources, optional quiz and completion
 * state, with nullable fields for values that may be absent.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class HwDataResponse(
    var title: String,
    var description: String,
    var xps: Int, var isCompleted: Boolean,
    var subjectId: String,
    var subjectName: String,
    var subjectIcon: String,
    var content: String,
    var sectionCTA: String?,
    var operation: String?,
    var submissionType: String,
    var completedOn: String?,
    var sectionStateLabel: String?,
    var completedLabel: String?,
    var homeworkIdentifier: String,
    var dayPlanId: Int,
    var dayPlanContentId: Int,
    var schoolSubjectId: Int,
    var resources: List<HwResourcesResponse>,
    var quiz: HwQuizResponse?,
    var isChecked: Boolean,
    var sectionName: String,
    val acsEnabled: Boolean?,
    val correctedHwMethod: String?,
    val teacherId: Int?,
    val completionTitle: String?,
    val usmId: Int?
)
