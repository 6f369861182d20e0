/*
 * Carries a success flag and an optional message, both kept from shrinking.
 */
package com.garsavex.parentapp.base.domain.entity

import androidx.annotation.Keep

@Keep
data class ContentCreationEntity(
    val success: Boolean,
    val msg: String?
)
