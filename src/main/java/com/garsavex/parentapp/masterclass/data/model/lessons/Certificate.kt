/*
 * Wraps one nullable certificate URL, which is null unless it is set.
 */
package com.garsavex.parentapp.masterclass.data.model.lessons

import androidx.annotation.Keep

@Keep
data class Certificate(
    val url: String? = null
)
