/*
 * Mirrors the cookie package's Cookies as a separate type in this package: three nullable
 * CloudFront signed-cookie strings keyed by their hyphenated JSON names.
 */
package com.garsavex.parentapp.homequiz.model.questionsubmit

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
