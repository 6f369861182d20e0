/*
 * Groups the data for assessment cards: subjects, optional no-content and upcoming-schedule
 * entities, a title and a score unit.
 */
package com.garsavex.parentapp.home.domain.entity

data class AssessmentRepoEntity(
    val displaySubjectIcons: Boolean,
    val noContent: NoContentEntity?,
    val sectionTitle: String,
    val scoreUnit: String,
    val subjects: List<SubjectEntity>,
    val upcomingSchedules: UpcomingSchedulesEntity?
)
