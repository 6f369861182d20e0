package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Hyphenated keys can't be Kotlin names, so annotations hold them; all three may be null.
 */
@Keep
data class Cookies(
    @c_2("CloudFront-Policy")
    var cloudFrontPolicy: String?,
    @c_2("CloudFront-Signature")
    var cloudFrontSignature: String?,
    @c_2("CloudFront-Key-Pair-Id")
    var cloudFrontKeyPairId: String?
)
