/*
 * Holds one learning resource's descriptive, ownership and viewing fields in a single record.
 */
package com.garsavex.parentapp.learningresource.domain.model

import androidx.annotation.Keep

@Keep
data class ResourcesEntity (
    val id: Int,
    val pageNumber: String,
    val topic: String,
    val thumbnailUrl: String,
    val url: String,
    val name: String,
    val extension: String,
    val resourceType: String,
    val contentType: String,
    val usmId: Int,
    val subjectId: Int,
    val unitId: Int,
    val isCompleted: Boolean,
    val color: String,
    var progress: Int,
    val watchedTill: Long,
    val videoDuration: Long
)
