/*
 * Holds one feed item, in which only id and programmeName must be non-null, aspectRatio defaults
 * to "1:1" when omitted, and sharingText alone can be reassigned after construction.
 */
package com.garsavex.parentapp.home.data.model

import androidx.annotation.Keep

/**
 * Keeps this class and its members intact through code shrinking, so its property names are not
 * renamed or removed.
 */
@Keep
data class FeedsResponse(
    val id: String,
    val url: String?,
    val thumbnailUrl: String?,
    val svgContent: String?,
    val cta: String?,
    val title: String?,
    val subTitle: String?,
    val programmeName: String,
    val date: String?,
    val resourceType: String?,
    val viewType: String?,
    val menuOption: List<OverFlowMenuResponse>?,
    var sharingText: String?,
    val aspectRatio: String = "1:1",
    val events: Events?,
    val actorId: Int?,
    val category: String?,
    val status: String?,
    val statusDesign: StatusDesign?,
    val actorType: String?
)
