/*
 * Immutable value object for one activity entry, typed as ListItem through the ActivityMapper
 * alias so it can share lists with other ListItem types.
 */
package com.garsavex.parentapp.canary.ui.uimodel

import adapter.ListItem as ActivityMapper
import androidx.annotation.Keep

/**
 * Every parameter has a default, so RepoActivitiesMapper() yields zeros, empty strings and false;
 * only sectionType and xpBgColor reject null.
 */
@Keep
data class RepoActivitiesMapper(
    val dayPlanId:Int? = 0,
    val activityId:Int? = 0,
    val activityType:String? = "",
    val contentId:String? = "",
    val contentType:String? = "",
    val imageUrl:String? = "",
    val frameImageUrl:String? = "",
    val title:String? = "",
    val xps:Int? = 0,
    val sectionType:String = "",
    val sectionName:String? = "",
    val activityUrl:String? = "",
    val isLocked: Boolean? = false,
    val isIntroVideo : Boolean? = false,
    val watchedTill: Int? = 0,
    val totalDuration: Long? = 0,
    val isCompleted: Boolean? = false,
    val isCreated : Boolean? =false,
    val xpTitleColor : String? = "",
    val xpBgColor  : String = ""
): ActivityMapper
