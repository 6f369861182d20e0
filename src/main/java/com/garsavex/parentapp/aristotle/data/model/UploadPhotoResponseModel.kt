/*
 * Carries a non-null success flag plus optional message, icon and button text.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class UploadPhotoResponseModel(
    val success: Boolean,
    val msg: String?,
    val icon: String?,
    val btnText: String?
)
