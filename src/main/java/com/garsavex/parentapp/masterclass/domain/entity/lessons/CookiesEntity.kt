/*
 * Carries three CloudFront signed-cookie strings; the policy and key pair id can be reassigned,
 * but the signature cannot.
 */
package com.garsavex.parentapp.masterclass.domain.entity.lessons

import androidx.annotation.Keep

@Keep
data class CookiesEntity(
    var cloudFrontPolicy: String = "",
    val cloudFrontSignature: String = "",
    var cloudFrontKeyPairId: String = ""
)
