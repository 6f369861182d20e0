/*
 * Describes one unit with a default for every field, so PTUnitEntity() builds a locked unit with
 * zero ids and empty text.
 */
package com.garsavex.parentapp.practicetest.domain.entity

import androidx.annotation.Keep

@Keep
data class PTUnitEntity(
    val isLocked: Boolean = true,
    val subTitle: String = "",
    val subjectId: Int = 0,
    val title: String = "",
    val usmId: Int = 0,
    val shellName: String = "",
    val shellNumber: String = "",
    val unitNumber: Int = 0,
    val unitId: Int = 0
)
