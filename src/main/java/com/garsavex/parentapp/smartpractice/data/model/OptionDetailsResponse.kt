/*
 * A display-options string plus the options list, which defaults to empty rather than null.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep

@Keep
data class OptionDetailsResponse(
    val displayOptions: String?,
    val options: List<OptionResponse> = emptyList()
)
