/*
 * Describes one course by id and title, with nested details and state, all nullable.
 */
package com.garsavex.parentapp.masterclass.data.model

import androidx.annotation.Keep

@Keep
data class CoursesResponse(
    val id: String?,
    val title: String?,
    val details: DetailsResponse?,
    val state: StateResponse?
)
