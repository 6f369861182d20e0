/*
 * Wraps a success flag with an optional message and a plain string payload.
 */
package com.garsavex.parentapp.masterclass.data.model

import androidx.annotation.Keep

@Keep
data class ContentCreationModel(
    val success: Boolean,
    val msg: String?,
    val data: String?
)
