/*
 * Carries a profile picture URL with its status and latest status strings.
 */
package com.garsavex.parentapp.home.domain.entity

import androidx.annotation.Keep

@Keep
data class ProfilePictureEntity(
    val url: String,
    val status: String,
    val latestProfileStatus: String
)
