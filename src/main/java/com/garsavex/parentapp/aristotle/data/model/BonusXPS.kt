/*
 * Text fields for a bonus card plus an xps count, each possibly null.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep

data class BonusXPS (
    val heading: String?,
    val title: String?,
    val subtitle: String?,
    val ctaText: String?,
    val xps: Int?
)
