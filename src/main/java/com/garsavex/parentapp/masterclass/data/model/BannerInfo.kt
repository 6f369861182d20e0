/*
 * Carries a banner title and a color string, either of which may be null.
 */
package com.garsavex.parentapp.masterclass.data.model

import androidx.annotation.Keep

@Keep
data class BannerInfo(
    val title: String?,
    val color: String?
)
