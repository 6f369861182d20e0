/*
 * Groups the parent section, new-flag map and menu section into one configuration object.
 */
package com.garsavex.parentapp.parentonboarding.entity

import androidx.annotation.Keep

@Keep
data class ConfigDataEntity(
    val parentSection: ParentSection,
    val newFlagMap: NewFlagMap,
    val menuSection: MenuSection
)
