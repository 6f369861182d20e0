/*
 * Holds titles, a description and student items, all nullable and defaulting to null.
 */
package com.garsavex.parentapp.parentonboarding.data.model

import androidx.annotation.Keep

@Keep
data class ChildPage(

	val studentTitle: String? = null,

	val description: String? = null,

	val students: List<StudentsItem>? = null,

	val parentTitle: String? = null
)
