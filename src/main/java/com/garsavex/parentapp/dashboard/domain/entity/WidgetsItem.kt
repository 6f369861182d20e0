/*
 * Holds one widget's descriptive fields, all nullable, including an Int priority, and @Keep spares
 * the class from code shrinking.
 */
package com.garsavex.parentapp.dashboard.domain.entity

import androidx.annotation.Keep

@Keep
data class WidgetsItem(

	val dataKey: String?,

	val navigation: String?,

	val name: String?,

	val type: String?,

	val info: Info?,

	val comparisonType: String?,

	val showWhen: String?,

	val priority: Int?
)
