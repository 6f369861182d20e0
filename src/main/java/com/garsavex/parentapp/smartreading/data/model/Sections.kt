/*
 * Describes one section with its identity, XP, colour, completion state and last attempted
 * question sequence, plus optional activity details and display settings. Because isLocked is a
 * nullable Boolean, callers must handle null apart from true and false.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

@Keep
data class Sections (
    val sectionId: Int,
    val sectionName: String,
    val sectionCode: String,
    val xps: Int,
    val icon: String?,
    val isCompleted: Boolean,
    val isLocked: Boolean?,
    val activityCode: String?,
    val activityLinks: List<String>?,
    val activityId: Int?,
    val sectionBgColor: String,
    val lastAttemptedQuesSeq: Int,
    val irBaseUrl: String?,
    val activityGroup: String?,
    val orientation: String?
)
