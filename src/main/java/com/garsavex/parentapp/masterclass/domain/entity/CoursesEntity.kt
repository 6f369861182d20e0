/*
 * Describes a course by id and title, with optional details and state.
 */
package com.garsavex.parentapp.masterclass.domain.entity

import androidx.annotation.Keep

@Keep
data class CoursesEntity(
    val id: String,
    val title: String,
    val details: DetailsEntity?,
    val state: StateEntity?
)
