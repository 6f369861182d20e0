/*
 * Mutable holder for login inputs; every field can be reassigned after construction.
 */
package com.garsavex.parentapp.auth.domain.entity

data class LoginRequestEntity(
    var mobile: String? = null,
    var password: String? = null,
    var otpCode: Int? = null,
    var token: String = ""
)
