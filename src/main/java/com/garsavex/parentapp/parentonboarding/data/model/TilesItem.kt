/*
 * Describes one tile; deeplink and bgColor are var, so they can be reassigned after construction
 * while the other fields stay fixed.
 */
package com.garsavex.parentapp.parentonboarding.data.model

import androidx.annotation.Keep

@Keep
data class TilesItem(
    val cta: String? = null,
    val clickEventName: String? = null,
    val iconUrl: String? = null,
    val title: String? = null,
    var deeplink: String? = null,
    var bgColor: String? = null
)
