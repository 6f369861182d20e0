/*
 * Pairs a non-null tab title with an Int image value.
 */
package com.garsavex.parentapp.home.data.model

data class ParentSectionTabModel(val tabTitle: String, val tabImage: Int)
