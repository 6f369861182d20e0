/*
 * Wraps a nullable list of day entries, so an absent list stays null.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class HwDaysListResponse(val days: List<DaysListResponse>?)
