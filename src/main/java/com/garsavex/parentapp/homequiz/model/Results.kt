/*
 * Holds a question's score counts: correct, incorrect and total.
 */
package com.garsavex.parentapp.homequiz.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each JSON key matches its property name, and each count defaults to 0.
 */
data class Results(
        @Expose @SerializedName("correct") val correct: Int = 0,
        @Expose @SerializedName("incorrect") val incorrect: Int = 0,
        @Expose @SerializedName("total") val total: Int = 0
)
