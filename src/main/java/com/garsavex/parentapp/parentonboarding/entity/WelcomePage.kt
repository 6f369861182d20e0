/*
 * Groups a CtaItem list, a heading, two image strings and a showChildPage flag.
 */
package com.garsavex.parentapp.parentonboarding.entity

import androidx.annotation.Keep

@Keep
data class WelcomePage(
    val cta: List<CtaItem>,
    val heading: String,
    val showChildPage: Boolean,
    val bgImage: String,
    val fgImage: String
)
