/*
 * Holds one widget's settings, each field optional and null by default; @Keep stops code shrinking
 * from removing or renaming the class.
 */
package com.garsavex.parentapp.dashboard.data.model

import androidx.annotation.Keep
import com.garsavex.parentapp.dashboard.domain.entity.Info

@Keep
data class WidgetsItem(
    val dataKey: String? = null,
    val navigation: String? = null,
    val name: String? = null,
    val type: String? = null,
    val info: Info? = null,
    val comparisonType: String? = null,
    val showWhen: String? = null,
    val priority: Int? = null
)
