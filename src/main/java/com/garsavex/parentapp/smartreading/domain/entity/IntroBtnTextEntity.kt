/*
 * Immutable, serializable button description with label, background colour, target url and type,
 * all non-null.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IntroBtnTextEntity(
    val btnTxt: String,
    val bgColor: String,
    val url:String,
    val type:String
):Serializable
