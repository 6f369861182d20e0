/*
 * Holds a type, title and message, all empty by default, as a BaseMapper item.
 */
package com.garsavex.parentapp.canary.ui.uimodel

import adapter.ListItem as BaseMapper

import androidx.annotation.Keep

@Keep
data class NoDataMapper(val type: String = "", val title: String = "", val message: String = "") : BaseMapper
