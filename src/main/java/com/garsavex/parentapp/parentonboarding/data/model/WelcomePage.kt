/*
 * Welcome page content, where every field defaults to null, so the no-argument constructor gives
 * an empty page.
 */
package com.garsavex.parentapp.parentonboarding.data.model

import androidx.annotation.Keep

@Keep
data class WelcomePage(
    val cta: List<CtaItem>? = null,
    val heading: String? = null,
    val showChildPage: Boolean? = null,
    val bgImage: String? = null,
    val fgImage: String? = null
)
