/*
 * Device detail reply: a success flag and nullable DeviceData, kept by @Keep.
 */
package com.garsavex.parentapp.config.ui.uimodel

import androidx.annotation.Keep

@Keep
data class DeviceDetailResponse(
    val success: Boolean,
    val data: DeviceData?
)
