/*
 * Holds a token-refresh reply. @Keep stops shrinkers from renaming or removing its fields.
 */
package com.garsavex.parentapp.auth.model

import androidx.annotation.Keep

@Keep
data class RefreshTokenResponse(
    val success: Boolean,
    val msg: String,
    val auth_token: String,
    val refresh_token: String
)
