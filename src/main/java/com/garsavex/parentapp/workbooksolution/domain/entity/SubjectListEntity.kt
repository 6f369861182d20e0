/*
 * Wraps a nullable DataEntity as its only field, data.
 */
package com.garsavex.parentapp.workbooksolution.domain.entity

import androidx.annotation.Keep

@Keep
data class SubjectListEntity(val data: DataEntity?)
