/*
 * Holds one homework item: its subject, content, completion state, XP, resources, optional quiz,
 * and day-plan and subject ids. Most fields are var, so holders can change them in place;
 * resourceIndexPosition is nullable and defaults to 0.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class HwDataEntity(
    var title: String,
    var description: String,
    var xps: Int,
    var isCompleted: Boolean,
    var subjectId: String,
    var subjectName: String,
    var subjectIcon: String,
    var content: String,
    var sectionCTA: String?,
    var operation: String?,
    var submissionType: String,
    var completedOn: String,
    var sectionStateLabel: String?,
    var completedLabel: String?,
    var homeworkIdentifier: String,
    var dayPlanId: Int,
    var dayPlanContentId: Int,
    var schoolSubjectId: Int,
    var resources: List<HwResourcesEntity>,
    var quiz: HwQuizEntity?,
    var isChecked: Boolean,
    var resourceIndexPosition: Int? = 0,
    var sectionName: String,
    val acsEnabled: Boolean,
    val correctedHwMethod: String,
    val teacherId : Int,
    val completionTitle : String,
    val usmId : Int
) {

}
