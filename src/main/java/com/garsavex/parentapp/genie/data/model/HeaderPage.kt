/*
 * Holds the header page texts and image reference that Gson reads from the named JSON keys; every
 * field is nullable and defaults to null.
 */
package com.garsavex.parentapp.genie.data.model

import com.google.gson.annotations.SerializedName

data class HeaderPage(
    @SerializedName("sectionTitle")
    val sectionTitle: String? = null,
    @SerializedName("welcomeImg")
    val welcomeImg: String? = null,
    @SerializedName("welcomeMessage")
    val welcomeMessage: String? = null,
    @SerializedName("getStartedBtn")
    val getStartedBtn: String? = null,
    @SerializedName("sectionDescription")
    val sectionDescription: String? = null
)
