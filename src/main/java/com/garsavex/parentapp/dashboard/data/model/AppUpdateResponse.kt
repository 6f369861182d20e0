/*
 * Gson-mapped update-check response; the JSON key forceupdate fills isForceUpdate.
 */
package com.garsavex.parentapp.dashboard.data.model

import com.google.gson.annotations.SerializedName

data class AppUpdateResponse(
    val success: Boolean,
    @SerializedName("forceupdate")
    val isForceUpdate: Boolean,
    val data: DataBean?,
    val msg: String?
)
