/*
 * Holds the three CloudFront signed-cookie values that arrive with a quiz response.
 */
package com.garsavex.parentapp.homequiz.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Each hyphenated JSON key can't be a Kotlin name, so SerializedName maps it; all are nullable.
 */
data class Cookies (
        @Expose @SerializedName("CloudFront-Policy") val cloudFrontPolicy: String?,
        @Expose @SerializedName("CloudFront-Signature") val cloudFrontSignature: String?,
        @Expose @SerializedName("CloudFront-Key-Pair-Id") val cloudFrontKeyPairId: String?
)
