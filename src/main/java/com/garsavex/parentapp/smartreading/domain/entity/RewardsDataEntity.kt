/*
 * Holds one reward summary as nullable fields; all except attempted can be reassigned after
 * construction.
 */
package com.garsavex.parentapp.smartreading.domain.entity

import androidx.annotation.Keep

@Keep
data class RewardsDataEntity(
    var title: String?,
    var subTitle: String?,
    var xpsTitle: String?,
    var xps: Int?,
    var progressTxt: String?,
    var progressImage: String?,
    var total: Int?,
    val attempted: Int?
)
