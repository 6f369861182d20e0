/*
 * One VCResponseModel list entry, and every field in it is a nullable string.
 */
package com.garsavex.parentapp.parentonboarding.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class VCListModel(
    @SerializedName("contentid") val contentId: String?,
    val overlayImage: String?,
    val beforeScratchTitle: String?,
    val afterScratchTitle: String?,
    val vcImage: String?,
    val icon: String?,
    val state: String?
)
