package com.garsavex.parentapp.goals.model.liveclassmodel

import com.google.gson.annotations.SerializedName

/**
 * Only msg may be null. The cookies and url fields are declared non-null and must be in every
 * payload.
 */
data class LiveClassVideoCookieModel(
    @SerializedName("success") var success: Boolean,
    @SerializedName("msg") val msg: String? = null,
    @SerializedName("cookies") val cookies: CookieData,// The cookies object
    @SerializedName("url") var url: String// The URL to navigate to
)
