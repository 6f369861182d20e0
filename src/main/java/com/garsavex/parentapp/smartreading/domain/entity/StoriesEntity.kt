/*
 * Holds the display values for one story item: colours as strings, progress as total and attempted
 * counts, and completed and current flags.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep

@Keep
data class StoriesEntity(
    val storyId: Int,
    val iconUrl: String,
    val title: String,
    val subTitle: String,
    val btnText: String,
    val btnBackColor: String,
    val txtColor: String,
    val videoUrl: String,
    val sequence: Int,
    val isCompleted: Boolean,
    val storyStatusTitle: String,
    val storyStatusSubTitle: String,
    val storyStatusColor: String,
    val total: Int,
    val attempted: Int,
    val storyBgColor: String,
    val medalIcon: String,
    val isCurrent: Boolean,
    val cookies: Cookies
)
