/*
 * Immutable title and url pair; data class equality compares both fields.
 */
package com.garsavex.parentapp.masterclass.domain.entity

import androidx.annotation.Keep

@Keep
data class RewardsEntity(
    val title: String,
    val url: String
)
