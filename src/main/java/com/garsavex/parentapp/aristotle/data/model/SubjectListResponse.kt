/*
 * Response wrapper with a required success flag plus optional msg, Subjects list, NoData and
 * redDotEnabled values.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class SubjectListResponse(
	val success: Boolean,
	val msg: String?,
	val data: List<Subjects>?,
	val noData: NoData?,
	val redDotEnabled: Boolean?
)
