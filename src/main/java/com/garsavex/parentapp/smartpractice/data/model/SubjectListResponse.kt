/*
 * Holds a subject-list reply: a success flag, a message, the subjects and a NoData value.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep

@Keep
data class SubjectListResponse(
    val success: Boolean,
    val msg: String?,
    val data: List<Subjects>?,
    val noData: NoData?
)
