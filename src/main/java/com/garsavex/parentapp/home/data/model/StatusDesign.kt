/*
 * Carries four nullable strings: background colour, status text, text colour and button text.
 */
package com.garsavex.parentapp.home.data.model

import androidx.annotation.Keep

@Keep
data class StatusDesign(
    val bgColor: String?,
    val statusTxt: String?, 
    val txtColor: String?, 
    val btnTxt: String?
)
