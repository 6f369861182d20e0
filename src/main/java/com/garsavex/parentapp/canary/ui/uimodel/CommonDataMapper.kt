/*
 * Holds the data for one list entry as a value type that can be passed wherever the imported list
 * item type is expected. Every property has a default, so callers set only what they know. All
 * properties except position are read-only, and position can change after construction.
 */
package com.garsavex.parentapp.canary.ui.uimodel

import adapter.ListItem as AdapterItem

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members in release
 * builds.
 */
@Keep
data class CommonDataMapper(
    val dayPlanId: Int? = 0,
    val activityId: Int? = 0,
    val activityType: String? = "",
    val contentId: String? = "",
    val contentType: String? = "",
    val imageUrl: String? = "",
    val frameImageUrl: String? = "",
    val title: String? = "",
    val xps: Int? = 0,
    val sectionType: String = "",
    val sectionName: String? = "",
    val activityUrl: String? = "",
    val isLocked: Boolean? = false,
    val isIntroVideo: Boolean? = false,
    val watchedTill: Long? = 0,
    val totalDuration: Long? = 0,
    val isCompleted: Boolean? = false,
    val isCreated: Boolean? = false,
    val xpTitleColor: String? = "",
    val xpBgColor: String = "",
    val shellTitle: String = "",
    val shellName: String = "",
    val shellNumber: Int = 0,
    val usmId: Int = 0,
    val showPlayIcon: Boolean = false,
    val isInternalVideo: Boolean = false,
    val irBaseUrl: String = "",
    val subjectName: String = "",
    var position: Int = 0,
    val attachedAdapterScreenName: String = ""
    ): AdapterItem
