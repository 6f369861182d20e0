package com.garsavex.parentapp.home.domain.entity

/**
 * A subject of the assessment repository with its assessments (the entity of SubjectModel).
 */
data class SubjectEntity(
    val iconUrl: String?,
    val name: String?,
    val tasks: List<AssessmentTaskEntity>?
)
