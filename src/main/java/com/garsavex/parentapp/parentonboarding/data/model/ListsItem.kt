/*
 * Describes one list row with its title, icon, cta, target screen and click event name, plus
 * next-icon and new-tag flags.
 */
package com.garsavex.parentapp.parentonboarding.data.model

import androidx.annotation.Keep

@Keep
data class ListsItem(
	val showNextIcon: Boolean? = null,
	val cta: String? = null,
	val toScreen: String? = null,
	val clickEventName: String? = null,
	val iconUrl: String? = null,
	val title: String? = null,
	val showNewTag: Boolean? = null
)
