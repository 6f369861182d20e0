/*
 * Holds a banner's optional text and image strings, each defaulting to null.
 */
package com.garsavex.parentapp.home.data.model

data class PVCBannerResponse(
    val cta: String? = null,
    val heading: String?=null,
    val state: String?=null,
    val bgImage: String?=null,
    val title: String?=null,
    val fgImage: String?=null
)
