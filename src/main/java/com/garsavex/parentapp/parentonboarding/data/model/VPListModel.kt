/*
 * One VPResponseModel list entry, and every field in it is a nullable string.
 */
package com.garsavex.parentapp.parentonboarding.data.model

import androidx.annotation.Keep

@Keep
data class VPListModel(
    val contentId: String?,
    val heading: String?,
    val fgImage: String?,
    val state: String?,
    val type: String?
)
