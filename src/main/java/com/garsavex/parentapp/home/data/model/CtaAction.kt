/*
 * Holds the parameters of a call-to-action. Every field is nullable, so absent values stay null.
 */
package com.garsavex.parentapp.home.data.model

data class CtaAction(
    val type: String?,
    val toScreen: String?,
    val webUrl: String?,
    val title: String?,
    val message: String?,
    val payload: Payload?,
    val deeplink: String?
)
