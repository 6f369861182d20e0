/*
 * Carries only a part name, as a ListItem that can share a list with ListQuestionUiModel.
 */
package com.garsavex.parentapp.smartpractice.ui.uimodel

import androidx.annotation.Keep
import adapter.ListItem

@Keep
data class PartInfoUiModel(
    val partName: String
): ListItem
