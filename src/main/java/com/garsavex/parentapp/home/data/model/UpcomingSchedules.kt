/*
 * Groups an optional list of assessment tasks under an optional title.
 */
package com.garsavex.parentapp.home.data.model

data class UpcomingSchedules (
	
	val tasks : List<AssessmentTaskModel>?,
	val title : String?
)
