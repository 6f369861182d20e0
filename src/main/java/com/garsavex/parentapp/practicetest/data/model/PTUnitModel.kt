/*
 * Describes one practice-test unit with nullable fields; each defaults to zero, empty text, or
 * locked when omitted.
 */
package com.garsavex.parentapp.practicetest.data.model

import androidx.annotation.Keep

@Keep
data class PTUnitModel(
    val isLocked: Boolean? =true,
    val subTitle: String? = "",
    val subjectId: Int? = 0,
    val title: String? = "",
    val usmId: Int? = 0,
    val shellName: String? = "",
    val shellNumber: String? = "",
    val unitNumber: Int?=0,
    val unitId: Int? = 0
)
