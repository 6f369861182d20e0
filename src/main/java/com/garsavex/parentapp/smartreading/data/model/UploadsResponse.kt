/*
 * Describes one upload: uuid, fileName, filePath and icon must be present, while category, ctaText
 * and duration may be null.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

@Keep
data class UploadsResponse(
    val uuid: String,
    val fileName: String,
    val category: String?,
    val filePath: String,
    val icon: String,
    val ctaText: String?,
    val duration: String?
)
