/*
 * Holds a success flag and an optional message for content creation.
 */
package com.garsavex.parentapp.canary.data.model

import androidx.annotation.Keep

@Keep
data class ContentCreationModel(
    val success: Boolean,
    val msg: String?
)
