/*
 * Describes one lesson by id, type, URL, title and languages, with time and xps defaulting to zero
 * when omitted.
 */
package com.garsavex.parentapp.masterclass.domain.entity.lessons

import androidx.annotation.Keep
import com.garsavex.parentapp.masterclass.domain.entity.LanguageEntity

@Keep
data class LessonDetailsEntity(
    val id: String,
    val languages: List<LanguageEntity>,
    val lessonType: String,
    val lessonUrl: String,
    val time: Long = 0L,
    val title: String,
    val xps: Int = 0
)
