/*
 * Carries a success flag plus a message that may be null.
 */
package com.garsavex.parentapp.canary.domain.entity

import androidx.annotation.Keep

@Keep
data class ContentCreationEntity(
    val success: Boolean,
    val msg: String?
)
