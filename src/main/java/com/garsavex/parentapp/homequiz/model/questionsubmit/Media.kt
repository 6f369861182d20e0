/*
 * Describes one media item: id, source, external flag, type, url and thumbnail, each read from its
 * lowercase JSON key.
 */
package com.garsavex.parentapp.homequiz.model.questionsubmit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class Media(
    @Expose
    @SerializedName("id")
    val mediaId : String? = null,
    @Expose
    @SerializedName("source")
    val mediaSource : String? = null,
    @Expose
    @SerializedName("isexternal")
    val isExternal: Boolean = false ,
    @Expose
    @SerializedName("mediatype")
    val mediaType: String? = null,
    @Expose
    @SerializedName("url")
    val mediaURL: String? = null,
    @Expose
    @SerializedName("mediathumbnail")
    val mediaThumbnail: String? = null
)
