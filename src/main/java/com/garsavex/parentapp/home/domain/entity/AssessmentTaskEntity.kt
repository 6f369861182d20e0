/*
 * Carries one assessment task's data as an immutable value; every property is nullable except the
 * three Boolean flags, so readers must handle missing values for all the rest.
 */
package com.garsavex.parentapp.home.domain.entity

/**
 * Being a data class, its equals, hashCode and copy cover every property listed.
 */
data class AssessmentTaskEntity(
    val asmDateTime: String?,
    val assessmentTypeDisplay: AssessmentTypeDisplayEntity?,
    val assessmentUrl: String?,
    val classTime: String?,
    val cta: CtaEntity?,
    val date: String?,
    val duration: String?,
    val subjectName: String?,
    val iconUrl: String?,
    val id: Int?,
    val isJungroo: Boolean,
    val isTaskCompleted: Boolean,
    val isVideoLockIcon: Boolean,
    val points: Int?,
    val pointsDisplay: PointsDisplayEntity?,
    val primaryInfo: InfoEntity?,
    val secondaryInfo: InfoEntity?,
    val startTime: String?,
    val status: String?,
    val taskType: Int?,
    val subType: Int?,
    val time: String?,
    val title: String?,
    val topic: String?,
    val type: String?,
    val url: String?
)
