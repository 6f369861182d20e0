/*
 * Plain holder for six banner text fields, kept intact by @Keep under code shrinking.
 */
package com.garsavex.parentapp.home.domain.entity

import androidx.annotation.Keep

@Keep
data class PVCBannerEntity(
    val cta: String,
    val heading: String,
    val state: String,
    val bgImage: String,
    val title: String,
    val fgImage: String
)
