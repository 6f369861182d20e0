/*
 * Parent section: tiles, an optional heading, and a nullable showNewLayout flag with no
 * SerializedName.
 */
package com.garsavex.parentapp.config.ui.uimodel

import com.google.gson.annotations.SerializedName

data class ParentSection(
    @SerializedName("tiles")
    var tiles: List<TilesContent>,

    @SerializedName("heading")
    var heading: String?,

    var showNewLayout: Boolean?
)
