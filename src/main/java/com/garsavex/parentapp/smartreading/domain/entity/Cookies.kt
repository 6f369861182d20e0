package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Signed CloudFront cookie values required to get access.
 */
@Keep
data class Cookies (
    var cloudFrontPolicy: String?,
    var cloudFrontSignature: String?,
    var cloudFrontKeyPairId: String?
) : Serializable
