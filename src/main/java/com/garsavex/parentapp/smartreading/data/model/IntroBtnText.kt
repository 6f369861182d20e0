/*
 * Holds button data: btnTxt and bgColor are non-null, while url and type are nullable.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

@Keep
data class IntroBtnText(
    val btnTxt: String,
    val bgColor: String,
    val url: String?,
    val type: String?
)
