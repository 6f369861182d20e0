/*
 * Describes one resource item through nullable link, display, ordering and completion fields, so
 * any of them may be absent.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class ResourceResponse(
    val id: Int?,
    val name: String?,
    val category: String?,
    val url: String?,
    val openCode: String?,
    val sequence: Int?,
    val type: String?,
    val icon: String?,
    val secondaryIcon: String?,
    val label: String?,
    val isCompleted: Boolean?,
    val cta: String?,
    val resourceFileName: String?,
    val resourceSequence: Int?,
    val homeworkResourceType: String?
)
