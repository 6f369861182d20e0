package com.garsavex.parentapp.homequiz.model.questionsubmit

import be.a_2
import be.c_2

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
