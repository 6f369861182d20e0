/*
 * Holds three CloudFront signed-cookie values that Gson maps from the hyphenated keys below.
 * @Expose only matters when Gson is set to skip unannotated fields.
 */
package com.garsavex.parentapp.canary.data.model

import androidx.annotation.Keep

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Cookies(
    @Expose
    @SerializedName("CloudFront-Policy")
    val cloudFrontPolicy: String?,
    @Expose
    @SerializedName("CloudFront-Signature")
    val cloudFrontSignature: String?,
    @Expose
    @SerializedName("CloudFront-Key-Pair-Id")
    val cloudFrontKeyPairId: String?
)
