package com.garsavex.parentapp.masterclass.data.model.aboutcourse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as c_2

/**
 * Policy and key-pair id stay mutable; the signature is fixed once constructed.
 */
@Keep
data class Cookies(
    @c_2("CloudFront-Policy")
     var cloudFrontPolicy: String?=null,
    @c_2("CloudFront-Signature")
    val cloudFrontSignature: String?=null,
    @c_2("CloudFront-Key-Pair-Id")
     var cloudFrontKeyPairId: String?=null
)
