/*
 * Pairs a success flag and optional message with a nullable list of Resources.
 */
package com.garsavex.parentapp.learningresource.data

import androidx.annotation.Keep

@Keep
data class ResourceListResponse(
    val success: Boolean,
    val msg: String?,
    val data: List<Resources>?
)
