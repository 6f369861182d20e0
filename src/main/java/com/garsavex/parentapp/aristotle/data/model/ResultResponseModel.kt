/*
 * Holds total, wrong and correct counts as required, non-null integers.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class ResultResponseModel(
    val total: Int,
    val wrong: Int,
    val correct: Int
)
