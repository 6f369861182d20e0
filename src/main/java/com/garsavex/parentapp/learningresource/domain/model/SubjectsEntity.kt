/*
 * Describes one subject. Every field is nullable, so readers must handle absent values.
 */
package com.garsavex.parentapp.learningresource.domain.model

import androidx.annotation.Keep

@Keep
data class SubjectsEntity(
    val subjectId: Int?,
    val subjectName: String?,
    val url: String?,
    val unitSeqId: Int?,
    val schoolSubjectId: Int?,
    val isPrePrimary: Boolean?
)
