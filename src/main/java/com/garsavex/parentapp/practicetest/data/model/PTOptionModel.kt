/*
 * One answer choice; all fields are mutable, nullable and have no defaults.
 */
package com.garsavex.parentapp.practicetest.data.model

import androidx.annotation.Keep

@Keep
data class PTOptionModel(
    var id: Int?,
    var answer: String?,
    var sequence: Int?,
    var answerimage: String?,
    var isSelected: Boolean?,
    var isCorrectAnswer: Boolean?
)
