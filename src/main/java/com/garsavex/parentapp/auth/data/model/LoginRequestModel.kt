/*
 * Every field is a mutable var defaulting to null, so callers set only the fields they need after
 * construction.
 */
package com.garsavex.parentapp.auth.data.model

data class LoginRequestModel(
    var mobile: String? = null,
    var password: String? = null,
    var otp: Int? = null
)
