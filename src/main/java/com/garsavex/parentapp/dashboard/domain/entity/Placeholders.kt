/*
 * Groups three nullable values, and @Keep stops code shrinking from removing or renaming them.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import androidx.annotation.Keep

@Keep
data class Placeholders(
    val one: One?,
    val two: Two?,
    val three: Three?
)
