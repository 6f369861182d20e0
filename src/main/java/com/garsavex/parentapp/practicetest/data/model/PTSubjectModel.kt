/*
 * Describes one subject offered for practice tests.
 */
package com.garsavex.parentapp.practicetest.data.model

import androidx.annotation.Keep

/**
 * Every parameter defaults to zero or an empty string, so PTSubjectModel() needs no arguments.
 */
@Keep
data class PTSubjectModel(
    val subjectId: Int? = 0,
    val subjectName: String? = "",
    val usmId: Int? = 0,
    val schoolSubjectId: Long? = 0,
    val bgImage: String? = "",
    val ctaColor:String? = "",
    val unitSeqId:Int? = 0
)
