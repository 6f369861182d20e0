/*
 * Reports success, a message, OTP length, the millisecond wait before retrying, and an optional
 * ErrorMessage.
 */
package com.garsavex.parentapp.auth.data.model

data class ForgotPasswordResponseModel(
    val success: Boolean,
    val msg: String?,
    val otpLength: Int,
    val nextAttemptAfterInMillis: Long,
    val error: ErrorMessage?
)
