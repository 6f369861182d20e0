/*
 * Defaults let it be built without arguments: success false, seq 0, the rest null.
 */
package com.garsavex.parentapp.masterclass.data.model

import androidx.annotation.Keep

@Keep
data class WebViewModel(
    val success: Boolean = false,
    val code: String? = null,
    val seq: Int = 0,
    val msg: String? = null
)
