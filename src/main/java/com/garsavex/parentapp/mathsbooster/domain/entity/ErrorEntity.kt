/*
 * Bundles nullable title, subtitle and image strings describing an error.
 */
package com.garsavex.parentapp.mathsbooster.domain.entity

data class ErrorEntity(
    val title: String?,
    val subTitle:String?,
    val image:String?
)
