/*
 * Wraps one HwDataEntity in the read-only data field.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class HwTypeEntity(
    val data: HwDataEntity,
)
