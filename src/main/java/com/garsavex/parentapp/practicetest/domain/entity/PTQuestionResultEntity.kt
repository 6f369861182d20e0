/*
 * Holds integer counts of correct, incorrect and total answers for a quiz.
 */
package com.garsavex.parentapp.practicetest.domain.entity

import androidx.annotation.Keep

@Keep
data class PTQuestionResultEntity(
    val correct: Int,
    val incorrect : Int,
    val total : Int
)
