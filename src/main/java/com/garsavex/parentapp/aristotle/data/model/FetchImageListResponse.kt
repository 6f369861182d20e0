/*
 * Response with a required success flag, message, ImageList entries and noData details.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class FetchImageListResponse(
    val success: Boolean,
    val msg: String?,
    val data: List<ImageList>?,
    val noData: NoData?
)
