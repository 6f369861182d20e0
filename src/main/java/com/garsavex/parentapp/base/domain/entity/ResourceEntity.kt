/*
 * Carries one resource's id, URL, titles, type, extension, video duration and optional cookies;
 * only cookies may be null.
 */
package com.garsavex.parentapp.base.domain.entity

import androidx.annotation.Keep

@Keep
data class ResourceEntity(
  val id: Int,
  val url: String,
  val resourceName: String,
  val resourceTitle: String,
  val openCode: String,
  val videoDuration: Long,
  val resourceType: String,
  val extension: String,
  val cookies: CookiesEntity?
)
