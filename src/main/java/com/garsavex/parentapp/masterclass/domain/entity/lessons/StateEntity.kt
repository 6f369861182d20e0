/*
 * Holds a course's progress as five non-null strings, such as the current lesson id and the
 * completion date.
 */
package com.garsavex.parentapp.masterclass.domain.entity.lessons

import androidx.annotation.Keep

@Keep
data class StateEntity(
    val communityInfo: String,
    val ctaText: String,
    val currentState: String,
    val completedDate: String,
    val currentLessonId: String
)
