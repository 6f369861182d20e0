/*
 * Describes one unit's images and shell fields; shellName is its only non-null property.
 */
package com.garsavex.parentapp.canary.data.model

import androidx.annotation.Keep

@Keep
data class UnitDataResponse (
    val imageUrl: String?,
    val frameImageUrl: String?,
    val  usmId: Int?,
    val shellName: String,
    val shellNumber: Int?,
    val shellTitle: String?,
)
