/*
 * Wraps a required success flag with a nullable message and profile data.
 */
package com.garsavex.parentapp.home.data.model

import androidx.annotation.Keep

@Keep
data class ProfilePictureResponse(
    val success: Boolean,
    val msg: String?,
    val data: ProfileDataResponse?
)
