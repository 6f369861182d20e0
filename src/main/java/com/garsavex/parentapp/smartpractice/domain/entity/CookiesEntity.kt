/*
 * Three nullable CloudFront cookie strings; implements Serializable so Java serialization can
 * write instances.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CookiesEntity(
    val cloudFrontPolicy: String?,
    val cloudFrontSignature: String?,
    val cloudFrontKeyPairId: String?,
) : Serializable
