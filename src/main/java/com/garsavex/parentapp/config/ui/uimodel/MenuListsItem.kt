/*
 * Menu list entry whose fields are all nullable; eventName is read from the JSON key
 * clickEventName.
 */
package com.garsavex.parentapp.config.ui.uimodel

import com.google.gson.annotations.SerializedName

data class MenuListsItem(
    var title: String? = null,
    var iconUrl: String? = null,
    var cta: String? = null,
    @SerializedName("clickEventName")
    var eventName: String? = null,
    var imageResource: Int? = 0,
    var showNewTag: Boolean? = false
)
