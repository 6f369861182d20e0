/*
 * Pairs a unit title with its usmId, and both may be null.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class Units(
    val title: String?,
    val usmId: Int?
)
