/*
 * Holds nullable display text, colours and a type code for an assessment.
 */
package com.garsavex.parentapp.home.domain.entity

data class AssessmentTypeDisplayEntity(
    val color: String?,
    val bgColor: String?,
    val text: String?,
    val type: Int?
)
