/*
 * Pairs solution parts, empty by default, with a nullable video.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep

@Keep
data class SolutionResponse(
    val parts: List<PartResponse> = emptyList(),
    val video: VideoResponse?
)
