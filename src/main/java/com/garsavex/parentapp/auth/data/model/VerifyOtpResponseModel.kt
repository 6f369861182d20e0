/*
 * Holds an OTP verification result: a required success flag plus nullable message, tokens, ids and
 * error.
 */
package com.garsavex.parentapp.auth.data.model

import com.google.gson.annotations.SerializedName

data class VerifyOtpResponseModel(
    val success: Boolean,
    val msg: String?,
    val otpVerificationToken: String?,
    @SerializedName("auth_token")
    val token: String?,
    @SerializedName("refresh_token")
    val refreshToken: String?,
    val userId: Long?,
    val studentsFromSchool: Int?,
    val error: ErrorMessage?
)
