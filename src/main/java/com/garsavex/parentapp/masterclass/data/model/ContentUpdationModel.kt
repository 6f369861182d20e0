/*
 * Wraps a success flag and an optional message around the nested XP popup payload.
 */
package com.garsavex.parentapp.masterclass.data.model

import androidx.annotation.Keep

@Keep
data class ContentUpdationModel(
    val success: Boolean,
    val msg: String?,
    val data: ContentUpdationDataResponse?
)
