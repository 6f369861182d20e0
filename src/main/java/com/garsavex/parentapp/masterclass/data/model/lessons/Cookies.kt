package com.garsavex.parentapp.masterclass.data.model.lessons

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Holds CloudFront signed-cookie values; each stays null if its key is absent.
 */
@Keep
data class Cookies(
    @c_2("CloudFront-Policy")
    var cloudFrontPolicy: String? = null,
    @c_2("CloudFront-Signature")
    val cloudFrontSignature: String? = null,
    @c_2("CloudFront-Key-Pair-Id")
    var cloudFrontKeyPairId: String? = null
)
