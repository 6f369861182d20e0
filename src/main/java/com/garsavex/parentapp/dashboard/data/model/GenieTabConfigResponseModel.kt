/*
 * Carries a success flag, an optional message and an optional ConfigModel, made parcelable through
 * @Parcelize.
 */
package com.garsavex.parentapp.dashboard.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GenieTabConfigResponseModel(
    val success: Boolean,
    val msg: String?,
    val data: ConfigModel?
) : Parcelable
