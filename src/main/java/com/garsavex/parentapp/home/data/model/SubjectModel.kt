/*
 * Pairs an optional subject name and icon URL with a nullable list of assessment tasks.
 */
package com.garsavex.parentapp.home.data.model

data class SubjectModel(
    val iconUrl: String?,
    val name: String?,
    val tasks: List<AssessmentTaskModel>?
)
