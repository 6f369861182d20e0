/*
 * Gson-mapped config reply: a success flag, nullable data, and the md5sum string stored as mdHash.
 */
package com.garsavex.parentapp.config.ui.uimodel

import com.google.gson.annotations.SerializedName

data class ConfigResponse(
    @SerializedName("success")
    var success: Boolean,

    @SerializedName("data")
    var configData: ConfigData?,
    @SerializedName("md5sum")
    var mdHash: String
)
