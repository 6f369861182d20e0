/*
 * Pairs a mutable SubjectsEntity list with one NoDataEntity; equality compares list contents.
 */
package com.garsavex.parentapp.smartpractice.domain.model

import androidx.annotation.Keep

@Keep
data class SubjectListEntity(val data: MutableList<SubjectsEntity>, val noData: NoDataEntity)
