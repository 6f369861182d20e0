/*
 * Holds six nullable share-page strings with no defaults, so every field must be passed.
 */
package com.garsavex.parentapp.parentonboarding.data.model

import androidx.annotation.Keep

@Keep
data class SharePageModel(
    val schoolLogo: String?,
    val title: String?,
    val bgImage: String?,
    val icon: String?,
    val shareText: String?,
    val leadBadge: String?
)
