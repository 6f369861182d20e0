/*
 * Pairs a success flag and optional msg with optional story data and optional null-screen data.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep
import com.garsavex.parentapp.base.data.model.NullScreenDataModel

@Keep
data class StoriesDetailResponse(
    val success: Boolean,
    val msg: String?,
    val data: StoriesDataResponse?,
    val nullScreenData: NullScreenDataModel?
)
