/*
 * Wraps a whole list of today activity entries as a single list item.
 */
package com.garsavex.parentapp.canary.ui.uimodel

import adapter.ListItem as UiModel
import androidx.annotation.Keep

@Keep
data class TodayActivityEntityMapper(
    val data: List<TodayActivityDataMapper>
):UiModel
