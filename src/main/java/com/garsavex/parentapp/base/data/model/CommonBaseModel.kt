/*
 * Mutable holder of screen, activity, story and resource identifiers plus showXps and
 * numberOfXpsGiven; only saId has no default, so every constructor call must supply it.
 */
package com.garsavex.parentapp.base.data.model

import androidx.annotation.Keep

@Keep
data class CommonBaseModel(

    var fromScreen : String? = "",

    var saId: Int?,

    var activityId: Int? = 0,

    var storyId: Int? = 0,

    var resourceId: Int? = 0,

    var showXps: Boolean? = false,

    var numberOfXpsGiven: Int? = 0,

    var storyNumber: String = "",

    var storyTitle: String = "",

    var activityType: String = "",

    var activityName:String = ""

)
