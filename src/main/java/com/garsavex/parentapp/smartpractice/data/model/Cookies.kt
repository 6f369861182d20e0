/*
 * Holds three signed-cookie values, with JsonName mapping each to a hyphenated JSON key that is
 * not a valid Kotlin name.
 */
package com.garsavex.parentapp.smartpractice.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName as JsonName

@Keep
data class Cookies(
    @field:JsonName("CloudFront-Policy") val cloudFrontPolicy: String?,
    @field:JsonName("CloudFront-Signature") val cloudFrontSignature: String?,
    @field:JsonName("CloudFront-Key-Pair-Id") val cloudFrontKeyPairId: String?
)
