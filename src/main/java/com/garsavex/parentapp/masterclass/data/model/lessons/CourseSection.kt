/*
 * Groups a section's lessons with its title, lock flag, lock message and current lesson id; the
 * lessons list may be null.
 */
package com.garsavex.parentapp.masterclass.data.model.lessons

import androidx.annotation.Keep

@Keep
data class CourseSection(
    val isLocked: Boolean = false,
    val lessons: List<Lesson>? = null,
    val lockedMessage: String? = null,
    val title: String? = null,
    val currentLessonId: String? = null,
)
