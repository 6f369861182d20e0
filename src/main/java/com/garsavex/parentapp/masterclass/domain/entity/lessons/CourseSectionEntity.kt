/*
 * Groups a section's lessons with its title, lock flag and message, and the current lesson id.
 */
package com.garsavex.parentapp.masterclass.domain.entity.lessons

import androidx.annotation.Keep

@Keep
data class CourseSectionEntity(
    val isLocked: Boolean = false,
    val lessons: List<LessonEntity>,
    val lockedMessage: String,
    val title: String,
    val currentLessonId: String
)
