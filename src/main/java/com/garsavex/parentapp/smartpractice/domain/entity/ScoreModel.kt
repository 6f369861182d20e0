/*
 * Score holding nullable minimum, maximum, raw and scaled values.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep

@Keep
data class ScoreModel(
    val min: Int?,
    val max: Int?,
    val raw: Int?,
    val scaled: Float?
)
