/*
 * Holds three nullable CloudFront cookie strings; implementing Serializable lets instances go
 * through Java object serialization.
 */
package com.garsavex.parentapp.base.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep

data class Cookies(

    var cloudFrontPolicy: String?,

    var cloudFrontSignature: String?,

    var cloudFrontKeyPairId: String?

): Serializable
