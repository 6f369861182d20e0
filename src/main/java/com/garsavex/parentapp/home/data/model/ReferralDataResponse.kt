/*
 * Holds nullable referral details for a school, and @Keep stops code shrinkers from removing or
 * renaming it.
 */
package com.garsavex.parentapp.home.data.model

import androidx.annotation.Keep

@Keep
data class ReferralDataResponse(
    val schoolName: String?,
    val url: String?,
    val schoolId: Int?,
    val msg: String?,
    val schoolLogo: String?,
    val schoolImage: String?
)
