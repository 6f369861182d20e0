/*
 * Mutable record with a default for every field, so it can be built with no arguments; it is
 * Java-Serializable rather than Parcelable.
 */
package com.garsavex.parentapp.media.model

import java.io.Serializable

data class MediaModel(
    var isIsexplicit: Boolean = false,
    var subjectid: Int = 0,
    var r: Int = 0,
    var unitname: String? = null,
    var subjectname: String? = null,
    var comment: String? = null,
    var enteredat: String? = null,
    var image: String? = null
) : Serializable
