/*
 * Wraps an optional VideoProgressData payload together with a success flag and optional message.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

@Keep
data class VideoProgressResponse(
    val success: Boolean,
    val msg: String?,
    val data: VideoProgressData?
)
