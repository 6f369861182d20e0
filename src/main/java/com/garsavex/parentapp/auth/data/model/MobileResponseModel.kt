package com.garsavex.parentapp.auth.data.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Only the first three fields carry c_2 names; the routing flags default to false.
 */
data class MobileResponseModel(
    @field:c_2("success") val success: Boolean = false,
    @field:c_2("sendToRegistration") val sendToRegistration: Boolean = false,
    @field:c_2("msg") val msg: String?,
    val sendToOTPLogin: Boolean = false,
    val sendToPasswordLogin: Boolean = false,
    val nextOTPLoginAttemptInMillis: Long,
    val otpLength: Int?,
    val error: ErrorMessage?
)
