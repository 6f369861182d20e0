/*
 * Holds a success flag, an optional message or error, and a retry delay in milliseconds.
 */
package com.garsavex.parentapp.auth.data.model

data class OtpResponseModel(
    val success:Boolean,
    val msg:String?,
    val nextAttemptAfterInMillis:Long,
    val sendToPasswordLogin:Boolean,
    val error: ErrorMessage?
)
