/*
 * Pairs a nullable enabled flag with nullable text for a call-to-action.
 */
package com.garsavex.parentapp.home.data.model

data class CtaModel(
    val enabled: Boolean?,
    val text: String?
)
