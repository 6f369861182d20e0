/*
 * One Gson-parsed tutorial image entry; its order is a nullable Int and may be absent.
 */
package com.garsavex.parentapp.genie.data.model

import com.google.gson.annotations.SerializedName

data class ImageTutorialsItem(
    @SerializedName("image_url")
    val imageUrl: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("order")
    val order: Int? = null
)
