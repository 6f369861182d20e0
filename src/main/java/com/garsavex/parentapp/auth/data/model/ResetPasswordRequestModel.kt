/*
 * Mobile and password are required; otp and token default to null, so callers may leave either
 * out.
 */
package com.garsavex.parentapp.auth.data.model

data class ResetPasswordRequestModel(
    val mobile: String,
    val otp: String? = null,
    val token: String? = null,
    val password: String
)
