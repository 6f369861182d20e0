/*
 * Groups the parent, menu and new-flag sections, and any section that is absent stays null.
 */
package com.garsavex.parentapp.parentonboarding.data.model

import androidx.annotation.Keep

@Keep
data class ConfigDataResponse(
	val parentSection: ParentSection? = null,
	val newFlagMap: NewFlagMap? = null,
	val menuSection: MenuSection? = null
)
