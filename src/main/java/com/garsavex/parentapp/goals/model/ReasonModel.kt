/*
 * Pairs an optional numeric id with optional reason text, so either may be null.
 */
package com.garsavex.parentapp.goals.model

data class ReasonModel(

    val id: Int?,
    val reason: String?
)
