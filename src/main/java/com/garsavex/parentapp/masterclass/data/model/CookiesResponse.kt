/*
 * Holds three CloudFront cookie values, and Gson maps each hyphenated key to a camelCase property.
 */
package com.garsavex.parentapp.masterclass.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CookiesResponse(
    @SerializedName(value = "CloudFront-Policy")
    var cloudFrontPolicy: String?,
    @SerializedName(value = "CloudFront-Signature")
    var cloudFrontSignature: String?,
    @SerializedName(value = "CloudFront-Key-Pair-Id")
    var cloudFrontKeyPairId: String?
)
