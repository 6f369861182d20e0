/*
 * Holds one section record with subject, completion flags, day-plan ids, submission details,
 * counts, nested resources and quiz; every field is nullable, so missing values stay null.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class Section (
    val subjectId: Int?,
    val subjectName: String?,
    val subjectIcon: String?,
    val sectionName: String?,
    val sectionCode: String?,
    val xps: Int?,
    val homeworkIdentifier: String?,
    val isCompleted: Boolean?,
    val isChecked: Boolean?,
    val dayPlanContentId: Int?,
    val dayPlanId: Int?,
    val homeworkCategory: String?,
    val schoolSubjectId: Int?,
    val submissionType: String?,
    val sectionCTA: String?,
    val operation: String?,
    val content: String?,
    val questionCount: Int?,
    val duration: Int?,
    val resources: List<ResourceResponse>?,
    val quiz: QuizResponse?,
    val title: String?,
    val score: Int?,
    val resourceCount: Int?,
)
