/*
 * Bundles today's lists, no-data info and bonus data; any part may be null.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class TodayHomeworkEntityV2(
    val today: List<TodayListEntity>?,
    val noData: NoDataEntity?,
    val bonusXPS: BonusXPSEntity?,
)
