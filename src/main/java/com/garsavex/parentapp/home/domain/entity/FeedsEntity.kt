/*
 * Describes a single feed card as a FeedItem, bundling media URLs, display text, view and resource
 * types, menu options, an optional event, a profile card and status styling.
 */
package com.garsavex.parentapp.home.domain.entity

import feed.FeedItem
import androidx.annotation.Keep

/**
 * Four fields are var, so callers can change them after the card is built.
 */
@Keep
data class FeedsEntity(
    val id: String,
    val url: String,
    val thumbnailUrl: String,
    var svgContent: String,
    val cta: String,
    val title: String,
    val subTitle: String,
    val programmeName: String,
    val date: String,
    val resourceType: String,
    val viewType: String,
    val menuOption: List<OverFlowMenuEntity>,
    var selectedType: String = "",
    var sharingText: String,
    val aspectRatio: String,
    val events: Events?,
    val actorId: Int,
    val category:String,
    var profilePicCard: ProfilePicEntryCard?,
    val status: String?,
    val statusDesign: StatusDesignEntity?,
    val actorType:String
): FeedItem
