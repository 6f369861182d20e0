/*
 * Holds a school's id, name, logo, image, URL and a message.
 */
package com.garsavex.parentapp.home.domain.entity

import androidx.annotation.Keep

@Keep
data class ReferralDataEntity(
    val schoolName: String,
    val url: String,
    val schoolId: Int,
    val msg: String,
    val schoolLogo: String,
    val schoolImage: String
)
