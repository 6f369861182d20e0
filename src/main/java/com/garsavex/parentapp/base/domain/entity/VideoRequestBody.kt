package com.garsavex.parentapp.base.domain.entity

import androidx.annotation.Keep

/**
 *   This is class representing content request body
 */

@Keep
data class VideoRequestBody(
  val contentType: String?,
  val activityType: String?
)
