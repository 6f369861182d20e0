/*
 * Describes one unit row: titles, usmId, subjectId, and locked and completed flags.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class UnitList(
    val title: String,
    val subTitle: String,
    val usmId: Int,
    val isLocked: Boolean,
    val isCompleted: Boolean,
    val subjectId: Int
)
