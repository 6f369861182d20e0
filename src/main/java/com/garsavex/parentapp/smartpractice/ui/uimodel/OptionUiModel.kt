/*
 * Holds an option's display data; selected, correctAnswer and the three hex color fields are
 * mutable and start at defaults, so they can change in place.
 */
package com.garsavex.parentapp.smartpractice.ui.uimodel

import androidx.annotation.Keep

@Keep
data class OptionUiModel(
    val id: Int,
    val optionText: String,
    val optionImageUrl: String,
    val optionName: String,
    var selected: Boolean = false,
    var correctAnswer: Boolean = false,
    var bgColor: String = "#FFFFFF",
    var secondaryColor: String = "#9389DA",
    var textColor: String = "#676767"
)
