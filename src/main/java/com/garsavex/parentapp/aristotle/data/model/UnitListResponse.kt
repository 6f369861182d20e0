/*
 * Wraps a nullable list of UnitList entries, so a null list is distinct from an empty one.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class UnitListResponse(
    val units: List<UnitList>?
)
