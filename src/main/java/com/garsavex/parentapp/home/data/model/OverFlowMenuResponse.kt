/*
 * Holds an optional title and cta string. @Keep stops code shrinking from removing or renaming it.
 */
package com.garsavex.parentapp.home.data.model

import androidx.annotation.Keep

@Keep
data class OverFlowMenuResponse(
    val title : String?,
    val cta  : String?,
)
