package com.garsavex.parentapp.base.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * The annotated key strings contain hyphens, which Kotlin property names cannot, hence separate
 * names.
 */
@Keep
data class CookiesModel(

    @c_2("CloudFront-Policy")
    var cloudFrontPolicy: String?,

    @c_2("CloudFront-Signature")
    var cloudFrontSignature: String?,

    @c_2("CloudFront-Key-Pair-Id")
    var cloudFrontKeyPairId: String?

)
