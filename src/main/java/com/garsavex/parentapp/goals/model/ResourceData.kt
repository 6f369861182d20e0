/*
 * Describes one resource as mutable fields that all have defaults, so an instance can be created
 * with no arguments and filled in later; only subject_name may be null.
 */
package com.garsavex.parentapp.goals.model

data class ResourceData(
    var date: String = "",
    var description: String = "",
    var resourceid: Int = 0,
    var resourcemimetypes: String = "",
    var is_active: Boolean = false,
    var resourceUpdatedAt: String = "",
    var isExternal: Boolean = false,
    var opencode: String = "",
    var extension: String = "",
    var title: String = "",
    var type: String = "",
    var typeid: Int = 0,
    var day_sequence: Int = 0,
    var isDownloaded: Boolean = false,
    var subject_name: String? = null
)
