package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep

/**
 * Signed CloudFront cookie values required to get access.
 */
@Keep
data class Cookies (
    var cloudFrontPolicy: String?,
    var cloudFrontSignature: String?,
    var cloudFrontKeyPairId: String?
)
