/*
 * Wraps units in one record, and the list itself may be null.
 */
package com.garsavex.parentapp.learningresource.domain.model

import androidx.annotation.Keep

@Keep
data class UnitListEntity(
    val units: List<UnitsEntity>?
)
