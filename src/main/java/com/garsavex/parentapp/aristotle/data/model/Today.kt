/*
 * One subject's dated list of sections, where every field may be null.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class Today(
    val subjectId: Int?,
    val subjectName: String?,
    val date: String?,
    val sections: List<Section>?
)
