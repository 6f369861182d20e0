/*
 * Describes one learning resource by its id, page, topic, links, name, extension and type fields,
 * its usmId, subjectId and unitId, completion, color and progress values including watchedTill and
 * videoDuration; every field is nullable.
 */
package com.garsavex.parentapp.learningresource.data

import androidx.annotation.Keep

@Keep
data class Resources(
    val id: Int?,
    val pageNumber: String?,
    val topic: String?,
    val thumbnailUrl: String?,
    val url: String?,
    val name: String?,
    val extension: String?,
    val resourceType: String?,
    val contentType: String?,
    val usmId: Int?,
    val subjectId: Int?,
    val unitId: Int?,
    val isCompleted: Boolean?,
    val color: String?,
    val progress: Int?,
    val watchedTill: Long?,
    val videoDuration: Long?
)
