/*
 * Holds three optional Boolean flags, each null unless a value is supplied.
 */
package com.garsavex.parentapp.parentonboarding.data.model

import androidx.annotation.Keep

@Keep
data class NewFlagMap(
    val parentSection: Boolean? = null,
    val menu: Boolean? = null,
    val learnPage: Boolean? = null
)
