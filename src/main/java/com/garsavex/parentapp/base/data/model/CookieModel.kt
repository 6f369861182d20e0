/*
 * Groups a success flag, an optional message, nullable CookiesModel and a mutable url.
 */
package com.garsavex.parentapp.base.data.model

import androidx.annotation.Keep

@Keep

data class CookieModel(

    var success: Boolean,

    val msg: String? = null,

    val cookies: CookiesModel?,

    var url: String?
)
