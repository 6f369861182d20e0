/*
 * Carries one nullable mobile string as the forgot-password request body.
 */
package com.garsavex.parentapp.auth.data.model

data class ForgotPasswordRequestModel(
    val mobile: String?
)
