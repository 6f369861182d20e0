/*
 * Holds two optional string values, both defaulting to null.
 */
package com.garsavex.parentapp.dashboard.data.model

data class DataBean(
    val isAllInActive: String? = null,
    val youtubeKey: String? = null
)
