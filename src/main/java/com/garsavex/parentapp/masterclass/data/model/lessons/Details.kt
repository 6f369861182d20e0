/*
 * Describes a course's thumbnail, time, XP, masterbook, open code, celebrity name and trailer.
 */
package com.garsavex.parentapp.masterclass.data.model.lessons

import androidx.annotation.Keep
import com.garsavex.parentapp.masterclass.domain.entity.TrailerResponse

/**
 * The trailer reuses the domain-layer TrailerResponse type directly, and the numeric fields
 * default to zero.
 */
@Keep
data class Details(
    val thumbnail: String? = null,
    val time: Long = 0,
    val trailer: TrailerResponse? = null,
    val xps: Int = 0,
    val masterbook: String? = null,
    val openCode: String? = null,
    val celebrityName: String? = null
)
