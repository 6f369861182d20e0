/*
 * Mutable tile data that Gson can fill from JSON; every field has a default.
 */
package com.garsavex.parentapp.config.ui.uimodel

import com.google.gson.annotations.SerializedName

data class TilesContent(
    var title: String? = null,
    var iconUrl: String? = null,
    var cta: String? = null,
    @SerializedName("clickEventName") var eventName: String? = null,
    var imageResource: Int? = 0,
    var deeplink: String? = null,
    var bgColor: String? = null,
    var isNewTag: Boolean = false,
    var formUrl: String? = null
)
