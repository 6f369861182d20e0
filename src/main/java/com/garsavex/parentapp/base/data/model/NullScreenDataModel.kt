/*
 * Pairs an optional image string and title, both nullable and defaulting to null.
 */
package com.garsavex.parentapp.base.data.model

import androidx.annotation.Keep

@Keep
data class NullScreenDataModel(
    val img :String? = null,
    val title :String? = null
)
