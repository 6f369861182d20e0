/*
 * Holds the three CloudFront cookie strings, each empty by default, as a BaseMapper list item.
 */
package com.garsavex.parentapp.canary.ui.uimodel

import adapter.ListItem as BaseMapper

import androidx.annotation.Keep

@Keep
data class CookieMapper(
    var cloudFrontPolicy: String? = "",
    var cloudFrontSignature: String? = "",
    var cloudFrontKeyPairId: String? = ""
) : BaseMapper
