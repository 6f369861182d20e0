package com.garsavex.parentapp.homequiz.model.questionsubmit

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * This has the same fields as the cookie package's Cookies but is a separate type, so one can't be
 * passed as the other.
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
