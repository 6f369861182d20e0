/*
 * Holds whether an update is forced, a message, and optional extra data.
 */
package com.garsavex.parentapp.dashboard.domain.entity

data class AppUpdateEntity(
    val isForceUpdate: Boolean,
    val msg: String,
    val data: DataBeanEntity? = null
)
