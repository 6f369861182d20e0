/*
 * Holds a lighter section record; unlike Section, dayPlanId, dayPlanContentId, isChecked and
 * homeworkIdentifier are non-null, so every instance must supply them.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

/**
 * Kept from shrinking, like Section.
 */
@Keep
data class Sections(
    val sectionName: String?,
    val homeworkCategory: String?,
    val xps: Int?,
    val isCompleted: Boolean?,
    val bgColor: String?,
    val sectionId: String?,
    val icon: String?,
    val schoolSubjectId: Int?,
    val dayPlanId: Int,
    val dayPlanContentId: Int,
    val isChecked: Boolean,
    val homeworkIdentifier: String,
    val sectionCode: String?,
    val subjectName: String?,
    val submissionType: String?
)
