/*
 * Carries the three CloudFront signed-cookie values. Gson maps each one from a JSON key spelled
 * like the cookie name, not from the Kotlin property name.
 */
package com.garsavex.parentapp.masterclass.data.model.lessons

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Policy and key-pair id are var and can be reassigned after parsing, but the signature is val.
 */
@Keep
data class Cookies(
    @SerializedName("CloudFront-Policy")
    var cloudFrontPolicy: String? = null,
    @SerializedName("CloudFront-Signature")
    val cloudFrontSignature: String? = null,
    @SerializedName("CloudFront-Key-Pair-Id")
    var cloudFrontKeyPairId: String? = null
)
