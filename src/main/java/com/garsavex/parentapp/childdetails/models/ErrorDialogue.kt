/*
 * Holds four nullable strings: a title, a body and two call-to-action labels.
 */
package com.garsavex.parentapp.childdetails.models

data class ErrorDialogue(
    val title: String?,
    val body: String?,
    val primaryCta: String?,
    val secondaryCta: String?
)
