/*
 * One section entry within DayPlanData.sections, with display, homework and id fields.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class DayPlanList(
    val sectionName: String?,
    val homeworkCategory: String?,
    val xps: Int?,
    val icon: String?,
    val sectionId: String?,
    val isCompleted: Boolean?,
    val dayPlanId: Int?,
    val dayPlanContentId: Int?,
    val isChecked: Boolean?,
    val schoolSubjectId: Int?,
    val sectionCode: String?,
    val homeworkIdentifier: String?,
    val subjectName: String?,
    val submissionType: String?
)
