/*
 * A nullable list of WidgetsItem, which @Keep preserves under code shrinking.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import androidx.annotation.Keep

@Keep
data class One(

	val widgets: List<WidgetsItem>?
)
