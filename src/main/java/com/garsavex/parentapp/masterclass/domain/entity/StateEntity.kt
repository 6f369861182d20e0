/*
 * Holds one state snapshot; only launchDate and bannerInfo may be null, so completedDate must
 * always be given.
 */
package com.garsavex.parentapp.masterclass.domain.entity

import androidx.annotation.Keep

@Keep
data class StateEntity(
    val currentState: String,
    val ctaText: String,
    val launchDate: String?,
    val earnedXps: Int,
    val communityInfo: String,
    val bannerInfo: BannerInfoEntity?,
    val completedDate:String
)
