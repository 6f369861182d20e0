/*
 * Carries a success flag with an optional message and optional string data.
 */
package com.garsavex.parentapp.masterclass.domain.entity

import androidx.annotation.Keep

@Keep
data class ContentCreationEntity(
    val success: Boolean,
    val msg: String?,
    val data: String?
)
