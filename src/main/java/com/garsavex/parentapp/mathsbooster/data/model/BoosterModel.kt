package com.garsavex.parentapp.mathsbooster.data.model

/**
 * Booster response data model
 */
data class BoosterModel(
    val spayeeUrl: String?,
    val isQuizNextEnabled: Boolean,
    val errorMsg: ErrorModel?
)
