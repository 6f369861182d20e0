/*
 * Carries a section's name, category, ids, subject and status flags, where sectionName,
 * homeworkCategory and sectionId may be null while all other fields are non-null.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class SectionEntity(

    val sectionName : String?,
    val homeworkCategory : String?,
    val xps : Int,
    val isCompleted : Boolean,
    val sectionId : String?,
    val icon : String,
    val dayPlanId : Int,
    val dayPlanContentId : Int,
    val isChecked : Boolean,
    val schoolSubjectId : Int,
    val sectionCode : String,
    val homeworkIdentifier : String,
    val subjectName : String,
    val submissionType : String
)
