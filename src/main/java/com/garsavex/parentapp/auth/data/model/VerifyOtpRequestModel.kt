/*
 * Groups the non-null mobile, otp and type strings for OTP verification.
 */
package com.garsavex.parentapp.auth.data.model

data class VerifyOtpRequestModel(
    val mobile: String,
    val otp: String,
    val type: String
)
