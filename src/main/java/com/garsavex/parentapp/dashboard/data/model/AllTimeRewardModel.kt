/*
 * Parcelable all-time totals of medals and points, both non-null.
 */
package com.garsavex.parentapp.dashboard.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AllTimeRewardModel(
    val medals: Int,
    val points: Int
) : Parcelable
