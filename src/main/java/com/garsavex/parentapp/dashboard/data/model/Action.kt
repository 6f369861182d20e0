/*
 * Parcelable action with an optional type, name and bundle data.
 */
package com.garsavex.parentapp.dashboard.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Action(
    val type: String?,
    val data: BundleData?,
    val name: String?
) : Parcelable
