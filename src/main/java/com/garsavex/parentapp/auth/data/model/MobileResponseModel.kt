package com.garsavex.parentapp.auth.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only the first three fields carry @SerializedName names; the routing flags default to false.
 */
data class MobileResponseModel(
    @field:SerializedName("success") val success: Boolean = false,
    @field:SerializedName("sendToRegistration") val sendToRegistration: Boolean = false,
    @field:SerializedName("msg") val msg: String?,
    val sendToOTPLogin: Boolean = false,
    val sendToPasswordLogin: Boolean = false,
    val nextOTPLoginAttemptInMillis: Long,
    val otpLength: Int?,
    val error: ErrorMessage?
)
