/*
 * Pairs one lesson's details with its state, and both are null by default.
 */
package com.garsavex.parentapp.masterclass.data.model.lessons

import androidx.annotation.Keep

@Keep
data class Lesson(
    val details: LessonDetails? = null,
    val state: LessonState? = null
)
