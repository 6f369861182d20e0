/*
 * Wraps a non-null list of UnitList rows in a single object.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class UnitListEntity(
    val units : List<UnitList>
)
