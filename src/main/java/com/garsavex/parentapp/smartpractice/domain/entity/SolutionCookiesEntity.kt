/*
 * Mutable holder for three nullable CloudFront signed-cookie values: policy, signature and key
 * pair ID.
 */
package com.garsavex.parentapp.smartpractice.domain.entity

import androidx.annotation.Keep

@Keep
data class SolutionCookiesEntity(
    var cloudFrontPolicy: String?,
    var cloudFrontSignature: String?,
    var cloudFrontKeyPairId: String?,

)
