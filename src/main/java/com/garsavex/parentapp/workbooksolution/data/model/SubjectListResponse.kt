/*
 * Wraps a success flag and an optional message around nullable DataResponse data.
 */
package com.garsavex.parentapp.workbooksolution.data.model

import androidx.annotation.Keep

@Keep
data class SubjectListResponse(
    val success: Boolean,
    val msg: String?,
    val data: DataResponse?
)
