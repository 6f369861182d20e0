/*
 * Holds one activity entry of a day's plan, with its media, shell, progress and lock fields.
 */
package com.garsavex.parentapp.canary.data.model

import androidx.annotation.Keep

@Keep
data class TodayActivityDataResponse (
    val activityId: Int?,
    val activityType: String?,
    val imageUrl: String?,
    val frameImageUrl: String?,
    val title: String?,
    val xps: Int?,
    val usmId: Int?,
    val dayPlanId: Int?,
    val shellName: String,
    val shellLabel: String?,
    val shellNumber: Int?,
    val shellTitle: String?,
    val watchedTill: Long?,
    val totalDuration: Long?,
    val isCompleted: Boolean?,
    val isCreated: Boolean?,
    val isLocked: Boolean?,
    val contentId: String?,
    val contentType: String?,
    val sectionType: String,
    val activityUrl: String?,
    val subjectName: String?,
    val irBaseUrl: String?,
)
