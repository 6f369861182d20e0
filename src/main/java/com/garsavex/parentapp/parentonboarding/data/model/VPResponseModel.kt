/*
 * Response that pairs a background image with VPListModel entries, which default to an empty list.
 */
package com.garsavex.parentapp.parentonboarding.data.model

import androidx.annotation.Keep

@Keep
data class VPResponseModel(
    val bgImage: String?,
    val vpList: List<VPListModel> = emptyList()
)
