/*
 * Mutable answer option whose isSelected and isCorrectAnswer flags are var, so callers can change
 * them in place.
 */
package com.garsavex.parentapp.practicetest.domain.entity

import androidx.annotation.Keep

@Keep
data class PTOptionEntity (var id: Int, var answer: String,
                           var sequence: Int, var answerimage: String,
                           var isSelected: Boolean, var isCorrectAnswer: Boolean)
