/*
 * Describes one homework resource with every field nullable, so any missing value arrives as null.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class HwResourcesResponse(
    var id: Int?,
    var name: String?,
    var category: String?,
    var url: String?,
    var openCode: String?,
    var label: String?,
    var icon: String?,
    var secondaryIcon: String?,
    var isCompleted: Boolean?,
    var cta: String?,
    var resourceFileName: String?,
    var homeworkResourceType: String?,
    var resourceSequence: Int?,
    var type: String?=null,
)
