/*
 * Holds a video URL, a thumbnail URL and cookies as a Java-serializable value.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VideoEntity(
    val videoUrl: String,
    val videoThumbnailUrl: String,
    val cookies: CookiesEntity
) : Serializable
