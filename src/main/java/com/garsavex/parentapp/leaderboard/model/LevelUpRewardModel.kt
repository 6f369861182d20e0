/*
 * Plain holder for a level-up reward's texts, totals and reward list.
 */
package com.garsavex.parentapp.leaderboard.model

data class LevelUpRewardModel(
    val title: String?,
    val buttonText: String?,
    val totalLEADos: Int,
    val totalRewards: Int,
    val rewards: List<RewardModel> = emptyList()
)
