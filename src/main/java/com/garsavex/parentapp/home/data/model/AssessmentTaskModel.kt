/*
 * Carries one assessment or task entry along with nested display models for its type, points, call
 * to action and primary and secondary info. Every field is nullable and has no default, so each
 * constructor call must supply all of them, even if only as null.
 */
package com.garsavex.parentapp.home.data.model

data class AssessmentTaskModel(
    val asmDateTime: String?,
    val assessmentTypeDisplay: AssessmentTypeDisplayModel?,
    val assessmentUrl: String?,
    val classTime: String?,
    val cta: CtaModel?,
    val date: String?,
    val subjectName: String?,
    val duration: String?,
    val iconUrl: String?,
    val id: Int?,
    val isJungroo: Boolean?,
    val isTaskCompleted: Boolean?,
    val isVideoLockIcon: Boolean?,
    val points: Int?,
    val pointsDisplay: PointsDisplayModel?,
    val primaryInfo: InfoModel?,
    val secondaryInfo: InfoModel?,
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
