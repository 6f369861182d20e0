/*
 * Holds an optional trailer, a Long time, an XP count, a thumbnail and an optional celebrity name.
 */
package com.garsavex.parentapp.masterclass.domain.entity

import androidx.annotation.Keep

@Keep
data class DetailsEntity(
    val trailer: TrailerEntity?,
    val time: Long,
    val xps: Int,
    val thumbnail: String,
    val celebrityName: String?
)
