/*
 * Keeps the menu's tiles and list entries as two separate read-only lists.
 */
package com.garsavex.parentapp.parentonboarding.entity

import androidx.annotation.Keep

@Keep
data class MenuSection(
    val tiles: List<TilesItem>,
    val lists: List<ListsItem>
)
