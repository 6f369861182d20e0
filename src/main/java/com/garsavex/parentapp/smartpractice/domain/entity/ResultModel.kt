package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep

/**
 * Every field is nullable, so readers must handle a missing score, flags, duration or response.
 */
@Keep
data class ResultModel(
    val score: ScoreModel?,
    val completion: Boolean?,
    val success: Boolean?,
    val duration: String?,
    val response: String?,
)
