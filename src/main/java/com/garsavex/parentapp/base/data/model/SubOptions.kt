/*
 * Two optional titles plus a nullable nested list of OptionList entries.
 */
package com.garsavex.parentapp.base.data.model

import androidx.annotation.Keep

@Keep
data class SubOptions(
    val title1: String?,
    val title2: String?,
    val innerOptions: List<OptionList>?
)
