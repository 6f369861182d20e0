/*
 * Wraps one nullable flag, showRevealBadge, which has no default and must be passed.
 */
package com.garsavex.parentapp.parentonboarding.data.model

import androidx.annotation.Keep

@Keep
data class UpdateVCResponseModel(
    val showRevealBadge: Boolean?
)
