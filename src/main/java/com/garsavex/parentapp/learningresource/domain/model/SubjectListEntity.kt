/*
 * Wraps a non-null list of subjects as one record.
 */
package com.garsavex.parentapp.learningresource.domain.model

import androidx.annotation.Keep

@Keep
data class SubjectListEntity(
    val subjects: List<SubjectsEntity>
)
