/*
 * Holds integer min, max and raw values and a Double scaled, all nullable.
 */
package com.garsavex.parentapp.smartreading.domain.model

import androidx.annotation.Keep

@Keep
data class ScoreModel(
    val min: Int?,
    val max: Int?,
    val raw: Int?,
    val scaled: Double?
)
