/*
 * Immutable course summary with celebrity image and name, thumbnail, lesson count, time, XP total
 * and a trailer that may be null.
 */
package com.garsavex.parentapp.masterclass.domain.entity.aboutcourse

import androidx.annotation.Keep
import com.garsavex.parentapp.masterclass.domain.entity.TrailerEntity

@Keep
data class Details(
    val celebrityImg: String,
    val lessonsCount: Int,
    val thumbnail: String,
    val time: Long,
    val trailer: TrailerEntity?,
    val xps: Int,
    val celebrityName: String
)
