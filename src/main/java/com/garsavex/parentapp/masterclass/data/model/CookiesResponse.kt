package com.garsavex.parentapp.masterclass.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class CookiesResponse(
    @c_2(value = "CloudFront-Policy")
    var cloudFrontPolicy: String?,
    @c_2(value = "CloudFront-Key-Pair-Id")
    var cloudFrontSignature: String?,
    @c_2(value = "CloudFront-Signature")
    var cloudFrontKeyPairId: String?
)
