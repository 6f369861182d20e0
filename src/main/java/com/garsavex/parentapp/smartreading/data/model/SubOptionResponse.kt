/*
 * Holds two nullable titles and an optional nested list of OptionResponse entries.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

@Keep
data class SubOptionResponse(
    val title1: String?,
    val title2: String?,
    val innerOptions: List<OptionResponse>?

)
