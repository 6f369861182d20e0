/*
 * Plain value pairing an enabled flag with optional label text.
 */
package com.garsavex.parentapp.home.domain.entity

data class CtaEntity(
    val enabled: Boolean,
    val text: String?
)
