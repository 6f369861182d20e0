/*
 * Describes a course by thumbnail, optional trailer, masterbook, open code and celebrity name,
 * with time and xps defaulting to zero.
 */
package com.garsavex.parentapp.masterclass.domain.entity.lessons

import androidx.annotation.Keep
import com.garsavex.parentapp.masterclass.domain.entity.TrailerEntity

@Keep
data class DetailsEntity(
    val thumbnail: String,
    val time: Long = 0L,
    val trailer: TrailerEntity?,
    val xps: Int = 0,
    val masterbook: String,
    val openCode: String,
    val celebrityName: String
)
