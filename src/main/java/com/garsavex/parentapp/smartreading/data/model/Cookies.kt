/*
 * Holds the three CloudFront signed-cookie values; Gson maps each field to and from the JSON key
 * named in its SerializedName annotation.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Cookies(
    @SerializedName("CloudFront-Policy")
    var cloudFrontPolicy: String?,
    @SerializedName("CloudFront-Signature")
    var cloudFrontSignature: String?,
    @SerializedName("CloudFront-Key-Pair-Id")
    var cloudFrontKeyPairId: String?
)
