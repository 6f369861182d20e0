/*
 * Wraps UnitDataEntity items; as a plain class, equals compares references.
 */
package com.garsavex.parentapp.canary.domain.entity

import androidx.annotation.Keep

@Keep
class UnitEntity(
    val data : List<UnitDataEntity>
)
