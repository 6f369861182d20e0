/*
 * Describes one answer option of a question, plus two flags for whether it is selected and whether
 * it is correct.
 */
package com.garsavex.parentapp.homequiz.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All properties are var so callers can change them in place; isSelected and isCorrectAnswer carry
 * no Expose or SerializedName annotation.
 */
data class Option(
        @Expose @SerializedName("id") var id: Int?,
        @Expose @SerializedName("answer")var answer: String?,
        @Expose @SerializedName("sequence") var sequence: Int?,
        @Expose @SerializedName("answerimage") var answerimage: String?,

        var isSelected: Boolean = false,
        var isCorrectAnswer: Boolean = false
)
