/*
 * Holds a score, completion and success flags, duration and response text, each nullable.
 */
package com.garsavex.parentapp.smartreading.domain.model

import androidx.annotation.Keep

@Keep
data class ResultModel(
    val score: ScoreModel?,
    val completion: Boolean?,
    val success: Boolean?,
    val duration: String?,
    val response: String?
)
