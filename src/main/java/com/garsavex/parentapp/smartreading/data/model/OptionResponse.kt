/*
 * Holds one option; subOptions is a single nullable object rather than a list, like callback.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

@Keep
data class OptionResponse(
    val text: String?,
    val iconUrl: String?,
    val backgroundColor: String?,
    val callback: CallbackResponse?,
    val subOptions: SubOptionResponse?
)
