/*
 * Holds progress for a course's about page; every field has a default, so State() gives zero
 * counts, zero time and null texts.
 */
package com.garsavex.parentapp.masterclass.data.model.aboutcourse

import androidx.annotation.Keep

@Keep
data class State(
    val communityInfo: String? = null,
    val completedLessonsCount: Int = 0,
    val ctaText: String? = null,
    val currentState: String? = null,
    val earnedXps: Int = 0,
    val remainingTime: Long = 0
)
