/*
 * Pairs a tab's title with an integer image value for one menu tab.
 */
package com.garsavex.parentapp.home.data.model

data class MenuTabModel(
    val tabTitle : String,
    val tabImage : Int
)
