/*
 * Describes one media item attached to a question, read from JSON.
 */
package com.garsavex.parentapp.homequiz.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The keys id, mediatype, url and mediathumbnail map to differently named properties, all nullable
 * strings.
 */
data class Media(
        @Expose @SerializedName("id") val mediaId: String?,
        @Expose @SerializedName("mediatype") val mediaType: String?,
        @Expose @SerializedName("url") val mediaURL: String?,
        @Expose @SerializedName("mediathumbnail") val mediaThumbnail: String?
)
