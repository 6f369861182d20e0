/*
 * Holds one item's read-only strings, so any change needs copy() to make a new instance.
 */
package com.garsavex.parentapp.parentonboarding.entity

import androidx.annotation.Keep

@Keep
data class VPListEntity(
    val contentId: String,
    val heading: String,
    val fgImage: String,
    val state: String,
    val type: String
)
