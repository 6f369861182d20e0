/*
 * Describes one resource in fourteen mutable fields. Only label, secondaryIcon, isCompleted and
 * cta may be null, so code reading them must handle null.
 */
package com.garsavex.parentapp.aristotle.domain.model

import androidx.annotation.Keep

@Keep
data class HwResourcesEntity(
    var id: Int,
    var name: String,
    var category: String,
    var url: String,
    var openCode: String,
    var label: String?,
    var icon: String,
    var secondaryIcon: String?,
    var isCompleted: Boolean?,
    var cta: String?,
    var resourceFileName: String,
    var homeworkResourceType: String,
    var resourceSequence: Int,
    var type: String
)
