/*
 * Immutable course state with completed lesson count, earned XP, remaining time, current state
 * string and display texts.
 */
package com.garsavex.parentapp.masterclass.domain.entity.aboutcourse

import androidx.annotation.Keep

@Keep
data class State(
    val communityInfo: String,
    val completedLessonsCount: Int,
    val ctaText: String,
    val currentState: String,
    val earnedXps: Int,
    val remainingTime: Long
)
