/*
 * Holds a mobile number, a password and a terms flag; none may be null.
 */
package com.garsavex.parentapp.auth.data.model

data class RegistrationRequestModel(
    val mobile: String,
    val password: String,
    val tnc: Boolean
)
