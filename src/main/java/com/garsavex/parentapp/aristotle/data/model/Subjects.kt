/*
 * One subject with an optional id, name and icon, and an optional shellList of Units.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class Subjects(
	val subjectId: Int?,
	val subjectName: String?,
	val icon: String?,
	val shellList: List<Units>?
)
