/*
 * Describes one section: its title, code, background colour and image, two orientation integers
 * and its list of courses.
 */
package com.garsavex.parentapp.masterclass.data.model

import androidx.annotation.Keep

@Keep
data class SectionsResponse(
    val title: String?,
    val code: String?,
    val backgroundColor: String?,
    val backgroundImage: String?,
    val orientation: Int?,
    val orientationType: Int?,
    val courses: List<CoursesResponse>?
)
