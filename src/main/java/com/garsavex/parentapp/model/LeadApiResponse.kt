/*
 * Wraps a typed payload with a success flag and a message.
 */
package com.garsavex.parentapp.model

data class LeadApiResponse<T>(
        val success: Boolean, val msg: String, val data: T
)
