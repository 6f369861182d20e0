/*
 * Pairs parent-section tiles with an optional layout flag; both default to null.
 */
package com.garsavex.parentapp.parentonboarding.data.model

import androidx.annotation.Keep

@Keep
data class ParentSection(
    val tiles: List<TilesItem?>? = null,
    val showNewLayout: Boolean? = null
)
