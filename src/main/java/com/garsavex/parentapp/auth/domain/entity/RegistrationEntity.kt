/*
 * Registration result: retry delay, OTP length and optional error, all defaulted when absent.
 */
package com.garsavex.parentapp.auth.domain.entity

data class RegistrationEntity(
    val nextAttemptInMillis: Long = 0,
    val otpLength: Int = 0,
    val error: ErrorEntity? = null
)
