/*
 * Describes one reward tied to a rank level, parcelable so it can travel in Intents or Bundles.
 */
package com.garsavex.parentapp.leaderboard.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * _id defaults to an empty string but may still be null, like rewardImageUrl and shareText.
 */
@Parcelize
data class RewardList(
        val _id: String? = "",
        val rewardType: String,
        val name: String,
        val rewardImageUrl: String?,
        val quantity: Int,
        val comment: String,
        val rankLevel: Int,
        val headline: String,
        val tagline: String,
        val rankName: String,
        val shareText: String?
) : Parcelable
