/*
 * Reports whether a photo upload succeeded, with optional message, button text and icon.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class UploadPhotoEntity(
    val success: Boolean,
    val msg: String?,
    val btnText: String?,
    val icon: String?
)
