package com.garsavex.parentapp.mathsbooster.data.model

/**
 * Error message data model
 */
data class ErrorModel(
        val title: String?,
        val subTitle: String?,
        val image: String?
)
