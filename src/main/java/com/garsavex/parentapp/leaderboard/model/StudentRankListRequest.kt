/*
 * Parameters for a paged student rank list request, parcelable for passing between components.
 */
package com.garsavex.parentapp.leaderboard.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * With its defaults, only saId and rankType must be supplied.
 */
@Parcelize
data class StudentRankListRequest(
        val saId: String,
        val rankType: String,
        val pageNo: Int = 1,
        val lastId: String = "0",
        val lastRankCount: Int = 0,
        val lastRankXps: Int = 0
) : Parcelable
