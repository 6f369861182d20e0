/*
 * Nullable video URL, thumbnail URL and Cookies value for one video.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep

@Keep
data class VideoResponse(
    val videoUrl: String?,
    val videoThumbnailUrl: String?,
    val cookies: Cookies?
)
