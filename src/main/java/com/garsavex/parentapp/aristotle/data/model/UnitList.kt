/*
 * One unit's titles, usmId and subjectId, plus lock and completion flags that can also be null.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class UnitList(
    val title: String?,
    val subTitle: String?,
    val usmId: Int?,
    val isLocked: Boolean?,
    val isCompleted: Boolean?,
    val subjectId: Int?
)
