/*
 * One section's display fields and its non-null course list; orientation and orientationType are
 * raw ints.
 */
package com.garsavex.parentapp.masterclass.domain.entity

import androidx.annotation.Keep

@Keep
data class SectionsEntity(
    val title: String,
    val code: String,
    val backgroundColor: String,
    val backgroundImage: String,
    val orientation: Int,
    val orientationType: Int,
    val courses: List<CoursesEntity>
)
