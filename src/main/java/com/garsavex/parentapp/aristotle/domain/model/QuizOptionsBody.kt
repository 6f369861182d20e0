/*
 * Carries the chosen quiz option ids; the list itself may be null.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class QuizOptionsBody(
    val selectedOptionIds: List<Int>?
)
