/*
 * Describes one entry in the menu's lists: title, icon, cta, target screen, click event name, and
 * flags for the next icon and new tag.
 */
package com.garsavex.parentapp.parentonboarding.entity

import androidx.annotation.Keep

@Keep
data class ListsItem(
    val showNextIcon: Boolean,
    val cta: String,
    val toScreen: String,
    val clickEventName: String,
    val iconUrl: String,
    val title: String,
    val showNewTag: Boolean
)
