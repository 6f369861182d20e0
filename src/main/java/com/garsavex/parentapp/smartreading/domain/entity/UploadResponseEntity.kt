/*
 * Every field has a default, so no arguments give success false, null texts and icon, and progress
 * 0.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep

@Keep
class UploadResponseEntity(
    val success: Boolean = false,
    val msg: String? = null,
    val btnText: String? = null,
    val icon: String? = null,
    val progress: Int = 0
)
