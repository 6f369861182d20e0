/*
 * Holds one entry of the today activity list as an immutable data class whose fields all default
 * to zero, an empty string or false, and serves as a list item through the interface aliased here
 * as UiModel.
 */
package com.garsavex.parentapp.canary.ui.uimodel

import adapter.ListItem as UiModel
import androidx.annotation.Keep

/**
 * Keep tells the code shrinker to retain this class and its members under their current names.
 */
@Keep
data class TodayActivityDataMapper (
    val activityId : Int = 0,
    val activityType: String = "",
    val imageUrl: String = "",
    val frameImageUrl: String = "",
    val title: String = "",
    val xps: Int = 0,
    val usmId: Int = 0,
    val dayPlanId: Int = 0,
    val shellName: String = "",
    val shellNumber: Int = 0,
    val shellTitle: String = "",
    val watchedTill: Int = 0,
    val totalDuration: Int = 0,
    val isCompleted: Boolean = false,
    val isCreated: Boolean = false,
    val isLocked: Boolean = false
): UiModel
