/*
 * Carries a read-aloud item's title, colour, links and progress; only title and bgColor cannot be
 * null.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

@Keep
data class ReadAloud(
    val title: String,
    val bgColor: String,
    val totalDuration: Int?,
    val watchedTill: Long?,
    val url: String?,
    val thumbnail: String?,
    val watchedPercent: Int?
)
