package com.garsavex.parentapp.homequiz.model

import com.google.gson.annotations.Expose as a_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * All three values are nullable, so check each before use.
 */
data class Cookies (
        @a_2 @c_2("CloudFront-Policy") val cloudFrontPolicy: String?,
        @a_2 @c_2("CloudFront-Signature") val cloudFrontSignature: String?,
        @a_2 @c_2("CloudFront-Key-Pair-Id") val cloudFrontKeyPairId: String?
)
