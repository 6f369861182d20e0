/*
 * Plain holder of two string values; it is not Parcelable.
 */
package com.garsavex.parentapp.dashboard.domain.entity

data class DataBeanEntity(
    val isAllInActive: String,
    val youtubeKey: String
)
