/*
 * Device payload kept by @Keep, carrying a nullable newDeviceIDBE string.
 */
package com.garsavex.parentapp.config.ui.uimodel

import androidx.annotation.Keep

@Keep
data class DeviceData(
    val newDeviceIDBE: String?
)
