/*
 * Describes one listed story: display text and colors, sequence number, completion and current
 * flags, and progress counts.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

/**
 * Non-nullable: btnText, btnBackColor, txtColor, sequence, isCompleted, isCurrent, total,
 * attempted; storyId may be null.
 */
@Keep
data class StoriesResponse(
    val storyId: Int?,
    val iconUrl: String?,
    val title: String?,
    val subTitle: String?,
    val btnText: String,
    val btnBackColor: String,
    val txtColor: String,
    val videoUrl: String?,
    val sequence: Int,
    val isCompleted: Boolean,
    val storyStatusTitle: String?,
    val storyStatusSubTitle: String?,
    val storyStatusColor: String?,
    val total: Int,
    val attempted: Int,
    val storyBgColor: String?,
    val medalIcon: String?,
    val isCurrent: Boolean,
    val cookies: Cookies?
)
