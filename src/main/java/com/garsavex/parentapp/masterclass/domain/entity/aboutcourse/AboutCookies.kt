/*
 * Mutable holder for three nullable CloudFront cookie values, each defaulting to an empty string
 * rather than null.
 */
package com.garsavex.parentapp.masterclass.domain.entity.aboutcourse

import androidx.annotation.Keep

@Keep
data class AboutCookies(
    var cloudFrontPolicy: String? = "",
    var cloudFrontSignature: String? = "",
    var cloudFrontKeyPairId: String? = ""
)
