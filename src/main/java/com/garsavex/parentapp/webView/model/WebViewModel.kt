/*
 * Login-code result: success flag, optional code and sequence, and a message.
 */
package com.garsavex.parentapp.webView.model

data class WebViewModel(
    val success: Boolean,
    val code: String?,
    val seq: Int?,
    val msg: String
)
