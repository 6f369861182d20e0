/*
 * Holds the menu section, the parent section and an optional new-flag map.
 */
package com.garsavex.parentapp.config.ui.uimodel

class ConfigData(
    var menuSection: MenuSection,
    var parentSection: ParentSection,
    val newFlagMap: NewFlagMap? = null,
)
