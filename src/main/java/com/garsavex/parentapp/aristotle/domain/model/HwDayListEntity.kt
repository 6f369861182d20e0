/*
 * Wraps a list of DaysEntity values as one kept model object.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class HwDayListEntity(
    val days: List<DaysEntity>
) {

}
