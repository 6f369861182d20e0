/*
 * Holds a nullable WidgetsItem list, and @Keep shields it from code shrinking.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import androidx.annotation.Keep

@Keep
data class Three(

	val widgets: List<WidgetsItem>?
)
