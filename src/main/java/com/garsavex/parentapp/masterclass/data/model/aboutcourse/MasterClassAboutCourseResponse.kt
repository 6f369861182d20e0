/*
 * Response envelope of a success flag, a message and Data; none of the three has a default.
 */
package com.garsavex.parentapp.masterclass.data.model.aboutcourse

import androidx.annotation.Keep

@Keep
data class MasterClassAboutCourseResponse(
    val success: Boolean?,
    val msg: String?,
    val data: Data?
)
