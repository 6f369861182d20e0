/*
 * Wraps the subject list with its no-data state and a red-dot flag.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class SubjectListEntity(
    val data: List<SubjectsEntity>,
    val noData: NoDataEntity,
    val redDotEnabled: Boolean
)
