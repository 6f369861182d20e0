/*
 * Holds shared reward, level, rank and XP values as LiveData in one process-wide object. Each
 * holder is built lazily on first access and holds no value until something sets it.
 */
package com.garsavex.parentapp.leaderboard.model

import androidx.lifecycle.MutableLiveData

object RewardDataStore {
    @JvmStatic
    val quantityRewards: MutableLiveData<Int> by lazy { MutableLiveData() }
    @JvmStatic
    val quantityLEADos: MutableLiveData<Int> by lazy { MutableLiveData() }
    @JvmStatic
    val rewardClaimed: MutableLiveData<Boolean> by lazy { MutableLiveData() }
    @JvmStatic
    val levelName: MutableLiveData<String> by lazy { MutableLiveData() }
    @JvmStatic
    val levelNumber: MutableLiveData<Int> by lazy { MutableLiveData() }
    @JvmStatic
    val currentRank: MutableLiveData<Int> by lazy { MutableLiveData() }
    @JvmStatic
    val currentXps: MutableLiveData<Int> by lazy { MutableLiveData() }

}
