/*
 * Pairs a reward title with a URL; either may be null.
 */
package com.garsavex.parentapp.masterclass.data.model

import androidx.annotation.Keep

@Keep
data class RewardsResponse(
    val title: String?,
    val url: String?,
)
