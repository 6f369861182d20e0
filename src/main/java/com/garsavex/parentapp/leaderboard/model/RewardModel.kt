/*
 * Reward display data where every field but quantity may be null.
 */
package com.garsavex.parentapp.leaderboard.model

data class RewardModel(
    val text: String?,
    val imageUrl: String?,
    val type: String?,
    val quantity: Int,
)
