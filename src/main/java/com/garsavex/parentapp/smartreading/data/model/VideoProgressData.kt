/*
 * Holds a required is_watched flag with nullable watched_till and watchedPercent integers.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

@Keep
data class VideoProgressData(
    val is_watched: Boolean,
    val watched_till: Int?,
    val watchedPercent: Int?
)
