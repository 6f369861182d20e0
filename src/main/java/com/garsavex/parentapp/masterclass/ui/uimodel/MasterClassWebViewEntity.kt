/*
 * Pairs a nullable intent string with an optional payload object.
 */
package com.garsavex.parentapp.masterclass.ui.uimodel

import androidx.annotation.Keep

@Keep
data class MasterClassWebViewEntity(
    val intent:String?,
    val payload:PayloadEntity?
)
