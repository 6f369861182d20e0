/*
 * Three mutable nullable strings; being Serializable lets CookieEntity, which nests this,
 * serialize too.
 */
package com.garsavex.parentapp.base.domain.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class CookiesEntity(
    var cloudFrontPolicy: String?,
    var cloudFrontSignature: String?,
    var cloudFrontKeyPairId: String?
): Serializable
