/*
 * Mutable result figures, with answer counts held as strings and earned amounts as integers.
 */
package com.garsavex.parentapp.practicetest.domain.entity

import androidx.annotation.Keep

@Keep
data class PTResultDataEntity(
    var correct: String,
    var incorrect: String,
    var total: String,
    var earnedXps: Int,
    var earnedvalue: Int
)
