/*
 * Groups heading, title, subtitle and call-to-action text with an xps count.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class BonusXPSEntity(
    val heading: String,
    val title: String,
    val subtitle: String,
    val ctaText: String,
    val xps: Int
)
