/*
 * Wraps the default goals with a success flag and an optional message.
 */
package com.garsavex.parentapp.goals.model

data class DefaultGoalResponseModel(
    val success: Boolean,
    val msg: String?,
    val data: DefaultGoalModel?
)
