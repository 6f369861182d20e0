/*
 * Carries a mobile number, a required token and an optional type; only the token cannot be null.
 */
package com.garsavex.parentapp.auth.data.model

data class OtpRequestModel(
    val mobile: String?,
    val token: String,
    val type: String?
)
