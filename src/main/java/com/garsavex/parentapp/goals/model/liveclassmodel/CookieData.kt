/*
 * Holds three strings that Gson reads from the hyphenated CloudFront-Policy, CloudFront-Signature
 * and CloudFront-Key-Pair-Id keys. The policy and key pair id stay mutable.
 */
package com.garsavex.parentapp.goals.model.liveclassmodel

import com.google.gson.annotations.SerializedName

data class CookieData(
    @SerializedName("CloudFront-Policy")
    var cloudFrontPolicy: String,

    @SerializedName("CloudFront-Signature")
    val cloudFrontSignature: String,

    @SerializedName("CloudFront-Key-Pair-Id")
    var cloudFrontKeyPairId: String
)
