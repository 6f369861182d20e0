/*
 * Holds the three CloudFront signed-cookie values that Gson reads from their exact hyphenated JSON
 * keys; each is nullable, so a missing key yields null.
 */
package com.garsavex.parentapp.homequiz.model.cookie

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Cookies(
        @Expose
        @SerializedName("CloudFront-Policy")
        var cloudFrontPolicy: String?,
        @Expose
        @SerializedName("CloudFront-Signature")
        var cloudFrontSignature: String?,
        @Expose
        @SerializedName("CloudFront-Key-Pair-Id")
        var cloudFrontKeyPairId: String?
)
