/*
 * Holds one resource's id, location, names, type, extension, optional video duration and cookies;
 * every field except id is nullable.
 */
package com.garsavex.parentapp.base.data.model

import androidx.annotation.Keep

@Keep
data class ResourceModel(
    val id: Int,
    val url: String?,
    val resourceName: String?,
    val resourceTitle: String?,
    val openCode: String?,
    val videoDuration: Long?,
    val resourceType: String?,
    val extension: String?,
    val cookies: CookiesModel?
)
