package com.garsavex.parentapp.homequiz.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * All counts default to zero; nothing here ties correct plus incorrect to total.
 */
data class Results(
        @a_2 @c_2("correct") val correct: Int = 0,
        @a_2 @c_2("incorrect") val incorrect: Int = 0,
        @a_2 @c_2("total") val total: Int = 0
)
