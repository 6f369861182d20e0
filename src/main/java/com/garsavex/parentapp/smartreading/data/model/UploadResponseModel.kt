/*
 * Reports a required success flag plus optional message, icon and button text.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

@Keep
data class UploadResponseModel(
    val success: Boolean,
    val msg: String?,
    val icon: String?,
    val btnText: String?
)
