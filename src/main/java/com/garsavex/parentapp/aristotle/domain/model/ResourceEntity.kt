/*
 * Describes one resource: its name, link, display icons, label, call to action, completion flag
 * and two ordering values, with every field non-null.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class ResourceEntity(
    val id: Int,
    val name: String,
    val category: String,
    val url: String,
    val openCode: String,
    val sequence: Int,
    val type: String,
    val icon: String,
    val secondaryIcon: String,
    val label: String,
    val isCompleted: Boolean,
    val cta: String,
    val resourceFileName: String,
    val resourceSequence: Int,
    val homeworkResourceType: String,
)
