/*
 * Bundles the Today entries with a NoData value and a BonusXPS value, and each of them may be
 * null.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class TodayHomeworkResponseV2(
    val today:  List<Today>?,
    val noData: NoData?,
    val bonusXps: BonusXPS?
)
