/*
 * Describes one subject by its ids, name, url, unitSeqId and isPrePrimary flag, all nullable.
 */
package com.garsavex.parentapp.learningresource.data

import androidx.annotation.Keep

@Keep
data class Subjects(
    val subjectId: Int?,
    val subjectName: String?,
    val url: String?,
    val unitSeqId: Int?,
    val schoolSubjectId: Int?,
    val isPrePrimary: Boolean?
)
