package com.garsavex.parentapp.canary.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds the three CloudFront signed-cookie values, each of which may be null.
 */
@Keep
data class Cookies(
    @a_2
    @c_2("CloudFront-Policy")
    val cloudFrontPolicy: String?,
    @a_2
    @c_2("CloudFront-Signature")
    val cloudFrontSignature: String?,
    @a_2
    @c_2("CloudFront-Key-Pair-Id")
    val cloudFrontKeyPairId: String?
)
