/*
 * Holds a banner title and color, either of which may be null.
 */
package com.garsavex.parentapp.masterclass.domain.entity

import androidx.annotation.Keep

@Keep
data class BannerInfoEntity(
    val title: String?,
    val color: String?
)
