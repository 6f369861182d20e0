/*
 * Subject entry whose fields are all nullable and default to null; pending and xps are held as
 * strings rather than numbers.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class SubjectsItem(
    val pending: String? = null,
    val icon: String? = null,
    val xps: String? = null,
    val section: Sections? = null,
    val subjectId: Int? = null,
    val subjectName: String? = null
)
