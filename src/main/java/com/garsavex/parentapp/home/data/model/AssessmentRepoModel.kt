/*
 * Holds one assessment section's display data; every field may be null.
 */
package com.garsavex.parentapp.home.data.model

data class AssessmentRepoModel(val displaySubjectIcons: Boolean?, val sectionTitle: String?, val scoreUnit: String?, val noContent: NoContentModel?,
                               val subjects: List<SubjectModel>?,
                               val upcomingSchedules: UpcomingSchedules?)
