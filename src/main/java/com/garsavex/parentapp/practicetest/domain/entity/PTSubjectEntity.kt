/*
 * Subject description where every property has a default, so instances can be built with no
 * arguments or named subsets.
 */
package com.garsavex.parentapp.practicetest.domain.entity

import androidx.annotation.Keep

@Keep
data class PTSubjectEntity(
    val subjectId: Int = 0,
    val subjectName: String = "",
    val usmId: Int = 0,
    val schoolSubjectId: Long = 0L,
    val bgImage: String = "",
    val ctaColor: String = "",
    val unitSeqId: Int = 0
)
