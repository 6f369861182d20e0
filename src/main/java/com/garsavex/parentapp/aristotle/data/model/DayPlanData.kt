/*
 * A titled day plan that groups its section entries; both fields may be null.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class DayPlanData(
    val title: String?,
    val sections: List<DayPlanList>?
)
