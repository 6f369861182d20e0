package com.garsavex.parentapp.homequiz.model.cookie

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * All three values are nullable, so each must be checked before it is used.
 */
data class Cookies(
        @a_2
        @c_2("CloudFront-Policy")
        var cloudFrontPolicy: String?,
        @a_2
        @c_2("CloudFront-Signature")
        var cloudFrontSignature: String?,
        @a_2
        @c_2("CloudFront-Key-Pair-Id")
        var cloudFrontKeyPairId: String?
)
