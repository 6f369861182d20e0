/*
 * Describes one unit with titles, ids and a lock flag, all non-null.
 */
package com.garsavex.parentapp.learningresource.domain.model

import androidx.annotation.Keep

@Keep
data class UnitsEntity(
    val title: String,
    val subTitle: String,
    val usmId: Int,
    val subjectId: Int,
    val isLocked: Boolean
)
