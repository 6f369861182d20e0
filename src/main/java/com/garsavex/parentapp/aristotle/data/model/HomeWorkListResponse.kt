/*
 * Models a homework list reply with a success flag and nullable payloads.
 */
package com.garsavex.parentapp.aristotle.data.model

import androidx.annotation.Keep

@Keep
data class HomeWorkListResponse(
    val success: Boolean,
    val msg: String?,
    val data: Data?,
    val noData: NoData?
)
