/*
 * Holds a success flag with an optional message and an optional type string.
 */
package com.garsavex.parentapp.auth.data.model

data class ResetPasswordResponseModel(
    val success:Boolean,
    val msg:String?,
    val type:String?
)
