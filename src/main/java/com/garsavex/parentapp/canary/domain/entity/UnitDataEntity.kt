/*
 * Immutable record of six fields that also appear in TodayActivityDataEntity, all non-null.
 */
package com.garsavex.parentapp.canary.domain.entity

import androidx.annotation.Keep

@Keep
data class UnitDataEntity(
    val imageUrl: String,
    val frameImageUrl: String,
    val usmId: Int,
    val shellName: String,
    val shellNumber: Int,
    val shellTitle: String
)
