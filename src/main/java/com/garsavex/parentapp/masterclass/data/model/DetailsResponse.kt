/*
 * Holds trailer, time, xps, thumbnail and a celebrity name, and the trailer type comes from the
 * domain entity package.
 */
package com.garsavex.parentapp.masterclass.data.model

import androidx.annotation.Keep
import com.garsavex.parentapp.masterclass.domain.entity.TrailerResponse

@Keep
data class DetailsResponse(
    val trailer: TrailerResponse?,
    val time: Long?,
    val xps: Int?,
    val thumbnail: String?,
    val celebrityName: String?
)
