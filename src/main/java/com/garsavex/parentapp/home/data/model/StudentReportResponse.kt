/*
 * Holds a required success flag with an optional message, code and sequence number.
 */
package com.garsavex.parentapp.home.data.model

import androidx.annotation.Keep

@Keep
data class StudentReportResponse(
    val success: Boolean,
    val msg: String?,
    val code: String?,
    val seq: Int?
)
