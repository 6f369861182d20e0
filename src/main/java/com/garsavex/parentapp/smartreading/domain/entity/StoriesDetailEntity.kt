/*
 * Carries optional story data, optional null-screen data and a string value for API error events.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep
import com.garsavex.parentapp.base.domain.entity.NullScreenDataEntity
import java.io.Serializable

@Keep
data class StoriesDetailEntity (
    val storiesData: StoriesDataEntity?,

    val nullScreenDataEntity: NullScreenDataEntity?,
    val apiErrorEventPropertyValue:String
): Serializable
