/*
 * Pairs a reset-password message with its type, both nullable.
 */
package com.garsavex.parentapp.auth.domain.entity

data class ResetPasswordEntity(
    val msg: String?,
    val type: String?
)
