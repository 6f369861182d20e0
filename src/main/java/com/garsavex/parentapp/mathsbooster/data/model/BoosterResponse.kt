package com.garsavex.parentapp.mathsbooster.data.model

/**
 * Response model
 */
data class BoosterResponse(
    val success: Boolean,
    val msg: String?,
    val data: BoosterModel?
)
