/*
 * Holds menu tiles and lists; both lists and their entries may be null.
 */
package com.garsavex.parentapp.parentonboarding.data.model

import androidx.annotation.Keep

@Keep
data class MenuSection(
    val tiles: List<TilesItem?>? = null,
    val lists: List<ListsItem?>? = null
)
