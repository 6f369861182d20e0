/*
 * Wraps a nullable list of story items with optional null-screen data and an API error event
 * value.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep
import com.garsavex.parentapp.base.domain.entity.NullScreenDataEntity

@Keep
data class StoriesListEntity (
    val data: List<StoriesEntity>?,
    val nullScreenDataEntity: NullScreenDataEntity?,
    val apiErrorEventPropertyValue:String
)
