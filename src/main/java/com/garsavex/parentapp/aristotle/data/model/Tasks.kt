/*
 * A task with an optional title and description and an optional list of Sections.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class Tasks(
	val title: String?,
	val description: String?,
	val sections: List<Sections>?
)
