/*
 * Holds a success flag and optional message; @Keep preserves its names under code shrinking.
 */
package com.garsavex.parentapp.learningresource.data

import androidx.annotation.Keep

@Keep
data class ContentCreationModel(
    val success: Boolean,
    val msg: String?,
)
