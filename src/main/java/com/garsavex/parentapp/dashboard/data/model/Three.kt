/*
 * Holds an optional list of widget items, which is null when none is given.
 */
package com.garsavex.parentapp.dashboard.data.model

import androidx.annotation.Keep
import com.garsavex.parentapp.dashboard.domain.entity.WidgetsItem

@Keep
data class Three(
	val widgets: List<WidgetsItem>? = null
)
