/*
 * Response that wraps an optional ChildPage and an optional WelcomePage, both null by default.
 */
package com.garsavex.parentapp.parentonboarding.data.model

import androidx.annotation.Keep

@Keep
data class WelcomePageResponse(
    val childPage: ChildPage? = null,
    val welcomePage: WelcomePage? = null
)
