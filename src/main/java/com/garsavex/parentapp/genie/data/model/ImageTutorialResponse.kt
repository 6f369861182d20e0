/*
 * Gson model that joins a skippedAt string and a header page with tutorial items; the list and
 * each entry may be null.
 */
package com.garsavex.parentapp.genie.data.model

import com.google.gson.annotations.SerializedName

data class ImageTutorialResponse(
    @SerializedName("skippedAt")
    val skippedAt: String? = null,
    @SerializedName("header_page")
    val headerPage: HeaderPage? = null,
    @SerializedName("image_tutorials")
    val imageTutorials: List<ImageTutorialsItem?>? = null
)
