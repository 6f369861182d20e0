/*
 * Groups PartResponse items into one scenario; the list defaults to empty.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep

@Keep
data class Scenario(
    val parts: List<PartResponse> = emptyList()
)
