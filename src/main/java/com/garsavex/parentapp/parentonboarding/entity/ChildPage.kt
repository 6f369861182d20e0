/*
 * Holds the student and parent titles, a description and the list of students.
 */
package com.garsavex.parentapp.parentonboarding.entity

import androidx.annotation.Keep

@Keep
data class ChildPage(
    val studentTitle: String,
    val description: String,
    val students: List<StudentsItem>,
    val parentTitle: String
)
