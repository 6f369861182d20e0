package com.garsavex.parentapp.home.domain.entity

/**
 * The upcoming assessments of the assessment repository (the entity of UpcomingSchedules).
 */
data class UpcomingSchedulesEntity(
    val tasks: List<AssessmentTaskEntity>?,
    val title: String?
)
