/*
 * Holds three CloudFront cookie strings in var fields, so they can be reassigned.
 */
package com.garsavex.parentapp.masterclass.domain.entity

import androidx.annotation.Keep

@Keep
data class CookiesEntity(
    var cloudFrontPolicy: String,
    var cloudFrontSignature: String,
    var cloudFrontKeyPairId: String
)
