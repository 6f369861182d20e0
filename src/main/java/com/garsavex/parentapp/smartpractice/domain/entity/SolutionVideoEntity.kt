/*
 * Holds video and thumbnail URLs plus a required cookies object, all mutable.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep

@Keep
data class SolutionVideoEntity(
    var videoUrl: String,
    var videoThumbnailUrl: String,
    var cookies: SolutionCookiesEntity
)
