/*
 * Identifies one day plan by dayPlanId and usmId, with its title.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class DaysListResponse(
    val dayPlanId: Int?,
    val usmId: Int?,
    val title: String?
)
