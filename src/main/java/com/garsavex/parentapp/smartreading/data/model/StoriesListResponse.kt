/*
 * Same envelope shape as the detail response, but data holds a nullable list of StoriesResponse
 * entries.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep
import com.garsavex.parentapp.base.data.model.NullScreenDataModel

@Keep
data class StoriesListResponse(
    val success: Boolean,
    val msg: String?,
    val data: List<StoriesResponse>?,
    val nullScreenData: NullScreenDataModel?
)
