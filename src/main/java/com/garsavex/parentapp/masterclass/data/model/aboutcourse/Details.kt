/*
 * Course summary for display, with its trailer; lessonsCount, time and xps default to 0, and the
 * text fields to null.
 */
package com.garsavex.parentapp.masterclass.data.model.aboutcourse

import androidx.annotation.Keep

import com.garsavex.parentapp.masterclass.domain.entity.TrailerResponse

@Keep
data class Details(
    val celebrityImg: String??=null,
    val lessonsCount: Int?=0,
    val thumbnail: String??=null,
    val time: Long?=0,
    val trailer: TrailerResponse?=null,
    val xps: Int?=0,
    val celebrityName: String?=null
)
