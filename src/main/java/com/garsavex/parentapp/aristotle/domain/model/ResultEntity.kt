/*
 * Holds a total count beside its wrong and correct counts, without checking that they agree.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class ResultEntity(
    val total: Int,
    val wrong: Int,
    val correct: Int
)
