/*
 * Like the OTP response, but with a nullable OTP length and no password-login flag.
 */
package com.garsavex.parentapp.auth.data.model

data class RegistrationResponseModel (
    val success:Boolean,
    val msg:String?,
    val nextAttemptInMillis:Long,
    val otpLength:Int?,
    val error: ErrorMessage?
)
