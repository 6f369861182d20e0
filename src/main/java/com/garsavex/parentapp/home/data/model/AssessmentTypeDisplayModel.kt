/*
 * Nullable colors, text and numeric type for displaying an assessment type.
 */
package com.garsavex.parentapp.home.data.model

data class AssessmentTypeDisplayModel(
    val color: String?,
    val bgColor: String?,
    val text: String ?,
    val type: Int ?
)
