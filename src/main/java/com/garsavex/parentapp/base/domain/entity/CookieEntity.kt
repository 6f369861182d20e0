/*
 * Pairs optional CookiesEntity with a mutable url; nested cookies are also Serializable.
 */
package com.garsavex.parentapp.base.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CookieEntity(
    val cookies: CookiesEntity?,
    var url: String
) : Serializable
