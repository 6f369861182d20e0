/*
 * Holds the parent section's tiles and a showNewLayout flag; TilesItem is also used by
 * MenuSection.
 */
package com.garsavex.parentapp.parentonboarding.entity

import androidx.annotation.Keep

@Keep
data class ParentSection(
    val tiles: List<TilesItem>,
    val showNewLayout: Boolean
)
