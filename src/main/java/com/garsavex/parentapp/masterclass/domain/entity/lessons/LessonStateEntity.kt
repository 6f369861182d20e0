/*
 * Tracks a lesson's current state string with remaining and watched-till times, both defaulting to
 * zero.
 */
package com.garsavex.parentapp.masterclass.domain.entity.lessons

import androidx.annotation.Keep

@Keep
data class LessonStateEntity(
    val currentState: String,
    val remainingTime: Long = 0L,
    val watchedTill: Long = 0L
)
