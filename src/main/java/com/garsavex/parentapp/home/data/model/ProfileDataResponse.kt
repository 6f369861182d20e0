/*
 * Holds nullable url and status strings; @Keep protects it from code shrinking.
 */
package com.garsavex.parentapp.home.data.model

import androidx.annotation.Keep

@Keep
data class ProfileDataResponse(
    val url: String?,
    val status: String?,
    val latestProfileStatus: String?,
)
