/*
 * Carries the current state with ctaText, launch and completion dates, earned XP, community info
 * and banner info.
 */
package com.garsavex.parentapp.masterclass.data.model

import androidx.annotation.Keep

@Keep
data class StateResponse(
    val currentState: String?,
    val ctaText: String?,
    val launchDate: String?,
    val earnedXps: Int?,
    val communityInfo: String?,
    val bannerInfo: BannerInfo?,
    val completedDate: String?
)
