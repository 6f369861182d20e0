/*
 * Bundles the content and activity types with a video duration that may be null.
 */
package com.garsavex.parentapp.learningresource.domain.model

import androidx.annotation.Keep

@Keep
data class CreateContentBody(val contentType: String, val activityType: String, val videoDuration: Long?)
