package com.garsavex.parentapp.homequiz.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * isSelected and isCorrectAnswer carry no annotations, are mutable, and both start false.
 */
data class Option(
        @a_2 @c_2("id") var id: Int?,
        @a_2 @c_2("answer")var answer: String?,
        @a_2 @c_2("sequence") var sequence: Int?,
        @a_2 @c_2("answerimage") var answerimage: String?,

        var isSelected: Boolean = false,
        var isCorrectAnswer: Boolean = false
)
