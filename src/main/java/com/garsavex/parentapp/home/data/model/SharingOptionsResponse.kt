/*
 * Bundles an optional programme name and share text with a non-null list of sharing
 * configurations.
 */
package com.garsavex.parentapp.home.data.model

import androidx.annotation.Keep

@Keep
data class SharingOptionsResponse(
    val programmeName: String?,
    val shareTxt: String?,
    val configs: List<SharingConfigsResponse>
)
