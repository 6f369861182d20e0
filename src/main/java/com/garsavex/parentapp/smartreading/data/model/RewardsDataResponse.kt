/*
 * Holds reward texts, XP and attempt counts; every field is nullable, and all but attempted can be
 * reassigned.
 */
package com.garsavex.parentapp.smartreading.data.model

import androidx.annotation.Keep

@Keep
data class RewardsDataResponse(
    var title: String?,
    var subTitle: String?,
    var xpsTitle: String?,
    var xps: Int?,
    var progressTxt: String?,
    var progressImage: String?,
    var total: Int?,
    val attempted: Int?
)
