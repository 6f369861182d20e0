/*
 * Pairs a background image with a list of VPListEntity items, empty when omitted.
 */
package com.garsavex.parentapp.parentonboarding.entity

import androidx.annotation.Keep

@Keep
data class VPEntity(
    val bgImage: String,
    val vpList: List<VPListEntity> = listOf()
)
