/*
 * Pairs a description with a type, and is Parcelable so it can travel in Bundles.
 */
package com.garsavex.parentapp.auth.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorMessage(
    val description: String?,
    val type: String?
) : Parcelable
