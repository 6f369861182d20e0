/*
 * Wraps a profile picture entity, and data is null when none is present.
 */
package com.garsavex.parentapp.home.domain.entity

import androidx.annotation.Keep

@Keep
data class ProfilePictureResponseEntity(
   val data: ProfilePictureEntity?
)
