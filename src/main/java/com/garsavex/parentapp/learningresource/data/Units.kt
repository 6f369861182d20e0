/*
 * Holds one unit's titles, ids and lock flag; every field may be null.
 */
package com.garsavex.parentapp.learningresource.data

import androidx.annotation.Keep

@Keep
data class Units(
    val title: String?,
    val subTitle: String?,
    val usmId: Int?,
    val subjectId: Int?,
    val isLocked: Boolean?
)
