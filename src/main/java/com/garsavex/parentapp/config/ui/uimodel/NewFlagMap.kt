/*
 * Nullable section flags from config that convert to the onboarding entity.
 */
package com.garsavex.parentapp.config.ui.uimodel

import com.garsavex.parentapp.parentonboarding.entity.NewFlagMap as NewFlagMapEntity

data class NewFlagMap(
    val parentSection: Boolean? = null,
    val menu: Boolean? = null,
    val learnPage: Boolean? = null
){
    /**
     * Each missing flag becomes false, passed in parentSection, menu, learnPage order.
     */
    fun mapToNewFlagMapEntity(): NewFlagMapEntity {
        return NewFlagMapEntity(
            this.parentSection ?: false,
            this.menu ?: false,
            this.learnPage ?: false,
        )
    }
}
