/*
 * Immutable holder for a question list grouped into parts, with subject and shell labels; it does
 * not implement Serializable.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep
import com.garsavex.parentapp.base.domain.entity.NullScreenDataEntity

@Keep
data class SPQuestionListEntity(
    val parts: List<ListPartEntity> = emptyList(),
    val schoolSubjectId: Int,
    val shellLabel: String,
    val shellLabelAcronym: String,
    val shellNumber: String,
    val shellTitle: String,
    val subjectIcon: String,
    val subjectId: Int,
    val subjectName: String,
    val nullScreenDataEntity: NullScreenDataEntity?,
    val apiErrorEventPropertyValue: String
)
