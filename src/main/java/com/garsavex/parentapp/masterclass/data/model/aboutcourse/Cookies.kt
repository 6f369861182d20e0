/*
 * Holds the three CloudFront signed-cookie values, mapped by Gson from their hyphenated JSON keys;
 * policy and key-pair id can be reassigned.
 */
package com.garsavex.parentapp.masterclass.data.model.aboutcourse

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class Cookies(
    @SerializedName("CloudFront-Policy")
     var cloudFrontPolicy: String?=null,
    @SerializedName("CloudFront-Signature")
    val cloudFrontSignature: String?=null,
    @SerializedName("CloudFront-Key-Pair-Id")
     var cloudFrontKeyPairId: String?=null
)
