/*
 * Result wrapper with a success flag and message; data is null when absent.
 */
package com.garsavex.parentapp.masterclass.domain.entity

import androidx.annotation.Keep

@Keep
data class MasterClassHomeEntity(
    val success: Boolean,
    val msg: String,
    val data: DataEntity?
)
