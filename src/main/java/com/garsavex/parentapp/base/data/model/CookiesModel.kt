/*
 * SerializedName maps each hyphenated CloudFront JSON key from Gson onto one of these nullable
 * strings.
 */
package com.garsavex.parentapp.base.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CookiesModel(

    @SerializedName("CloudFront-Policy")
    var cloudFrontPolicy: String?,

    @SerializedName("CloudFront-Signature")
    var cloudFrontSignature: String?,

    @SerializedName("CloudFront-Key-Pair-Id")
    var cloudFrontKeyPairId: String?

)
