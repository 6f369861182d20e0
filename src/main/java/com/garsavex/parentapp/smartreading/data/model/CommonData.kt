/*
 * Holds story and activity details together in one Serializable value so they can be passed around
 * as a whole.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Only saId has no default value, so every constructor call must pass it.
 */
@Keep
data class CommonData(
    var fromScreen: String? = "",
    var saId: Int?,
    var activityId: Int? = 0,
    var storyId: Int? = 0,
    var resourceId: Int? = 0,
    var showXps: Boolean? = false,
    var activityTitle : String? = "Activity Completed!",
    var numberOfXpsGiven: Int? = 0,
    var storyNumber: String = "",
    var storyTitle: String = "",
    var activityType: String = "",
    var activityName: String = "",
) : Serializable
