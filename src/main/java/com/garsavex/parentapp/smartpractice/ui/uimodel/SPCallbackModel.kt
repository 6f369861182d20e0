/*
 * Pairs an action string with an optional SPSubmitRequestEntity payload that is null when omitted.
 */
package com.garsavex.parentapp.smartpractice.ui.uimodel

import androidx.annotation.Keep
import com.garsavex.parentapp.smartpractice.domain.entity.SPSubmitRequestEntity

@Keep
data class SPCallbackModel(
    val action: String,
    val data: SPSubmitRequestEntity? = null
)
