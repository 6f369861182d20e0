package com.garsavex.parentapp.goals.model.liveclassmodel

import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds the three CloudFront signed-cookie values. Policy and key-pair id can be reassigned; the
 * signature cannot.
 */
data class CookieData(
    @c_2("CloudFront-Policy")
    var cloudFrontPolicy: String,

    @c_2("CloudFront-Signature")
    val cloudFrontSignature: String,

    @c_2("CloudFront-Key-Pair-Id")
    var cloudFrontKeyPairId: String
)
