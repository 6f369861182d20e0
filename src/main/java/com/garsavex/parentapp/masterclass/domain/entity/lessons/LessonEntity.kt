/*
 * Combines a lesson's details and state with its section title, celebrity name and video total.
 */
package com.garsavex.parentapp.masterclass.domain.entity.lessons

import androidx.annotation.Keep

@Keep
data class LessonEntity(
    val details: LessonDetailsEntity,
    val state: LessonStateEntity,
    val courseSectionTitle: String,
    val celebrityName: String,
    val totalVideos: Int
)
