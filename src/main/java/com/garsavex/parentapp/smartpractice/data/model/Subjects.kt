/*
 * Describes one subject by id, name and icon, with its Units list.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep

@Keep
data class Subjects(
    val subjectId: Int?,
    val subjectName: String?,
    val icon: String?,
    val shellList: List<Units>?
)
