/*
 * Holds an icon URL plus two flags that can be changed in place.
 */
package com.garsavex.parentapp.parentonboarding.ui.uimodel

import androidx.annotation.Keep

@Keep
data class VCNavItemUiModel(
    val iconUrl: String,
    var revealed: Boolean,
    var selected: Boolean
)
