/*
 * Holds one section's subject, homework, day-plan, content and quiz details as an immutable value,
 * and data-class equality compares every field, the resource list included.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class, and resourceCount is a separate
 * field, so nothing here ties it to resources.size.
 */
@Keep
data class Section(
    val subjectId: Int,
    val subjectName: String,
    val subjectIcon: String,
    val sectionName: String,
    val sectionCode: String,
    val xps: Int,
    val homeworkIdentifier: String,
    val isCompleted: Boolean,
    val isChecked: Boolean,
    val dayPlanContentId: Int,
    val dayPlanId: Int,
    val homeworkCategory: String,
    val schoolSubjectId: Int,
    val submissionType: String,
    val sectionCTA: String,
    val operation: String,
    val content: String,
    val questionCount: Int,
    val duration: Int,
    val resources: List<ResourceEntity>,
    val resourceCount: Int,
    val quiz: QuizEntity?,

    val title: String,
    val score: Int
)
