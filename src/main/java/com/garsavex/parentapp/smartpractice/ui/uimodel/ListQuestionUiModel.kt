/*
 * Describes one question by id, sequence, status, colors and a current flag, and as a ListItem can
 * share a list with PartInfoUiModel.
 */
package com.garsavex.parentapp.smartpractice.ui.uimodel

import androidx.annotation.Keep
import adapter.ListItem

@Keep
data class ListQuestionUiModel(
    val bgColor: String,
    val questionId: Int,
    val sequence: Int,
    val status: String,
    val textColor: String,
    val isCurrent: Boolean
): ListItem
