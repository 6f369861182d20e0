/*
 * Holds three booleans, one each for the parent section, menu and learn page; none has a default.
 */
package com.garsavex.parentapp.parentonboarding.entity

import androidx.annotation.Keep

@Keep
data class NewFlagMap(
    val parentSection: Boolean,
    val menu: Boolean,
    val learnPage: Boolean
)
