/*
 * Describes one uploaded file by uuid, name, category, path, icon and duration; only ctaText may
 * be null.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class UploadsEntity(
    val uuid: String,
    val fileName: String,
    val category: String,
    val filePath: String,
    val icon: String,
    val ctaText: String?,
    val duration: String
) : Serializable
