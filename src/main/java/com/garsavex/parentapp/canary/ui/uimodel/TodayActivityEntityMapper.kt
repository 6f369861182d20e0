package com.garsavex.parentapp.canary.ui.uimodel

import model.UiModel
import androidx.annotation.Keep

@Keep
data class TodayActivityEntityMapper(
    val data: List<TodayActivityDataMapper>
):UiModel
