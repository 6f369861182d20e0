/*
 * Holds one answer option with text, image and name, plus mutable selected and correct flags,
 * typed as a ListItem.
 */
package com.garsavex.parentapp.aristotle.ui.uimodel

import androidx.annotation.Keep
import adapter.ListItem

@Keep
data class OptionUiModel(
    val id: Int,
    val answer: String,
    val answerImage: String,
    val optionName: String,
    var selected: Boolean = false,
    var correctAnswer: Boolean = false
) : ListItem
