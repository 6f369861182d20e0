/*
 * Request naming a student popup by id, with an optional action.
 */
package com.garsavex.parentapp.achievement.data.model

data class ViewStudentPopUpRequest(
    val id: String,
    val action: String?,
)
