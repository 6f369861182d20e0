/*
 * Wraps an optional ChildPage and WelcomePage, each null when not supplied.
 */
package com.garsavex.parentapp.parentonboarding.entity

import androidx.annotation.Keep

@Keep
data class WelcomePageEntity(
    val childPage: ChildPage? = null,
    val welcomePage: WelcomePage? = null
)
