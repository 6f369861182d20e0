/*
 * Holds three mutable, non-null CloudFront strings: policy, signature and key pair id.
 */
package com.garsavex.parentapp.canary.domain.entity

import androidx.annotation.Keep

@Keep
data class Cookies(
    var cloudFrontPolicy: String,
    var cloudFrontSignature: String,
    var cloudFrontKeyPairId: String
)
